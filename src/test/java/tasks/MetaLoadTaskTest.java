package tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import dk.peldatro.fcoo.apiclient.meta.DkMeta;
import dk.peldatro.fcoo.ui.activity.MainActivity;
import dk.peldatro.fcoo.ui.activity.MainActivityTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetaLoadTaskTest {
    /** Harmonie metadata served from a local file. */
    public static class LocalMeta extends DkMeta.HarmonieMeta {
        static String url;

        @Override
        public String getUrl() {
            return url;
        }
    }

    @Test
    public void loadedMetadataIsParsedAndKeptForTheNextStart() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, activity.selectionInfo.metaProvider.getMaxStep());  // offline: nothing changed

        File file = File.createTempFile("meta", ".json");
        Files.write(file.toPath(), MainActivityTest.META.getBytes(StandardCharsets.UTF_8));
        LocalMeta.url = file.toURI().toString();
        MetaLoadTask task = new MetaLoadTask(activity, activity.apiClient);
        task.execute(LocalMeta.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.selectionInfo.metaProvider.getMaxStep());
        assertEquals(2, activity.controlsFragment.slider.getMax());

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, next.selectionInfo.metaProvider.getMaxStep());
    }
}
