/*
 * Robolectric test that MetaLoadTask fetches metadata from a local WMS server, updates the step
 * range and the slider, and keeps the response so that a later start restores it. With no cached
 * response the activity starts with a maximum step of 0; a server with three times yields a
 * maximum step of 2.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import dk.peldatro.fcoo.apiclient.meta.DkMeta;
import dk.peldatro.fcoo.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wms.WmsServer;

@RunWith(RobolectricTestRunner.class)
public class MetaLoadTaskTest {

    @Test
    public void loadedMetadataIsParsedAndKeptForTheNextStart() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, activity.selectionInfo.metaProvider.getMaxStep());  // offline: nothing changed

        WmsServer server = new WmsServer(3);
        // The task is expected to read the server address from the wms.url property; the finally
        // block clears it and stops the server, so other tests never reach it.
        System.setProperty("wms.url", server.url());
        try {
            // get blocks until the background work ends; idling the main looper afterwards runs
            // whatever the task posted there.
            new MetaLoadTask(activity, activity.apiClient).execute(DkMeta.HarmonieMeta.class).get();
        } finally {
            System.clearProperty("wms.url");
            server.stop();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.selectionInfo.metaProvider.getMaxStep());
        assertEquals(2, activity.controlsFragment.slider.getMax());

        // This activity starts without the server, so its maximum step of 2 can only come from the
        // stored response.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, next.selectionInfo.metaProvider.getMaxStep());
    }
}
