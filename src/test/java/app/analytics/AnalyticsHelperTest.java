/*
 * Checks AnalyticsHelper's static parts and DirectExecutor. The time source reads the wall clock,
 * and the loader throws IllegalStateException here. The registrar returns the Firebase Analytics
 * instance for the container's Context. The executor runs tasks on the calling thread and lets
 * their exceptions through.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.components.ComponentContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {
    @Test
    public void tellsTimeMakesConnectorAndRunsInline() {
        long before = System.currentTimeMillis();
        long now = AnalyticsHelper.timeSource.now();
        // Bracketing now() between two wall-clock reads proves it is the current time in
        // milliseconds, without fixing a value.
        assertTrue(before <= now && now <= System.currentTimeMillis());
        assertThrows(IllegalStateException.class, AnalyticsHelper.loader::get);
        ComponentContainer container = new ComponentContainer();
        Context c = RuntimeEnvironment.getApplication();
        // create is handed a container holding the application Context.
        container.components.put(Context.class, c);
        assertSame(FirebaseAnalytics.getInstance(c), AnalyticsHelper.registrar.create(container));

        Thread[] ran = new Thread[1];
        DirectExecutor.INSTANCE.execute(() -> ran[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ran[0]);
        RuntimeException e = new RuntimeException();
        // The very exception the task throws must come out of execute, unwrapped.
        assertSame(e, assertThrows(RuntimeException.class, () -> DirectExecutor.INSTANCE.execute(() -> {
            throw e;
        })));
    }
}
