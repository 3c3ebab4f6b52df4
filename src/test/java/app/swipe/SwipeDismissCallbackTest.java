/*
 * Drives SwipeDismissCallback through a ViewDragHelper on a 300 by 100 px view under Robolectric,
 * with the looper idled by hand. It checks clamping per swipe direction and layout direction, and
 * alpha fading with drag distance. It also checks that holding a drag pauses the snackbar timeout
 * and that settling back resumes it. Finally, a swipe across the full width or a fast fling hides
 * the view and dismisses the current snackbar.
 */
package app.swipe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.DismissListener;
import com.google.android.material.snackbar.SnackbarManager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {
    /**
     * Advances the main looper's clock so that posted settle animations and snackbar timeouts run.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void dragsSettlesAndDismisses() {
        Activity a = Robolectric.setupActivity(Activity.class);
        View v = new View(a);
        a.setContentView(v, new FrameLayout.LayoutParams(300, 100));
        // Idling lets layout run, so the view gets the 300 px width that clamping and dismissal
        // use.
        idle(100);
        SwipeDismissBehavior b = new SwipeDismissBehavior();
        SwipeDismissCallback cb = new SwipeDismissCallback(b);
        b.swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
        // Start-to-end allows left positions from 0 to the width: -50 becomes 0, 400 becomes 300,
        // and 50 stays. Vertical drag is held at 0.
        assertEquals(List.of(0, 300, 50, 0), List.of(cb.clampViewPositionHorizontal(v, -50),
                cb.clampViewPositionHorizontal(v, 400), cb.clampViewPositionHorizontal(v, 50),
                cb.clampViewPositionVertical(v, 50)));
        b.swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START;
        assertEquals(List.of(-300, 0),
                List.of(cb.clampViewPositionHorizontal(v, -400), cb.clampViewPositionHorizontal(v, 50)));
        b.swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        assertEquals(List.of(-300, 300),
                List.of(cb.clampViewPositionHorizontal(v, -400), cb.clampViewPositionHorizontal(v, 400)));
        // Alpha is 1 up to 0.1 of the width (30 px) and 0 from 0.6 (180 px). At 90 px the fade is
        // (90 - 30) / (180 - 30) = 0.4, so alpha is 0.6. The sign of the offset does not matter.
        b.alphaStartSwipeDistance = 0.1f;
        b.alphaEndSwipeDistance = 0.6f;
        cb.onViewPositionChanged(v, 30, 0);
        assertEquals(1f, v.getAlpha(), 0);
        cb.onViewPositionChanged(v, -90, 0);
        assertEquals(0.6f, v.getAlpha(), 1e-6);
        cb.onViewPositionChanged(v, 180, 0);
        assertEquals(0f, v.getAlpha(), 0);

        ViewDragHelper h = b.viewDragHelper = new ViewDragHelper(cb);
        BaseTransientBottomBar bar = new BaseTransientBottomBar();
        b.listener = new DismissListener(bar);
        SnackbarManager m = SnackbarManager.getInstance();
        // A 1000 ms snackbar is made current with its timeout scheduled, so dismissal and timeout
        // effects show on currentSnackbar.
        SnackbarManager.SnackbarRecord r = m.currentSnackbar =
                new SnackbarManager.SnackbarRecord(bar.managerCallback, 1000);
        m.scheduleTimeoutLocked(r);
        // Pointer 1 captures the view, and a second pointer cannot capture it while it is held.
        assertTrue(h.capture(v, 1));
        assertFalse(cb.tryCaptureView(v, 2));
        // Twice the timeout passes while the view is held, yet the snackbar stays current, so
        // capture paused the timeout.
        idle(2000);
        assertSame(r, m.currentSnackbar);
        h.drag(140, 40);
        assertEquals(List.of(140, 0), List.of(v.getLeft(), v.getTop()));
        // Released at 140 of 300 px with no velocity, the view settles back to 0, fully opaque.
        h.release(0, 0);
        idle(500);
        assertEquals(0, v.getLeft());
        assertEquals(1f, v.getAlpha(), 0);
        assertSame(r, m.currentSnackbar);
        // After settling, the timeout runs again, and 2000 ms clears the snackbar.
        idle(2000);
        assertNull(m.currentSnackbar);

        m.currentSnackbar = r;
        h.capture(v, 3);
        // Dragged the full width and released, the view is hidden and the snackbar dismissed at
        // once, without idling.
        h.drag(300, 0);
        h.release(0, 0);
        assertEquals(View.GONE, v.getVisibility());
        assertNull(m.currentSnackbar);

        v.setVisibility(View.VISIBLE);
        idle(100);
        h.capture(v, 1);
        // A fast fling toward the start also dismisses, but the view stays visible until the
        // settle reaches -300 px.
        h.release(-500, 0);
        assertEquals(View.VISIBLE, v.getVisibility());
        idle(500);
        assertEquals(-300, v.getLeft());
        assertEquals(View.GONE, v.getVisibility());
        // A gone view can no longer be captured.
        assertFalse(h.capture(v, 1));

        // The app must declare RTL support for the view's RTL direction to take effect.
        // Start-to-end then means leftward, clamping to -300..0.
        a.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        b.swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
        assertEquals(List.of(-300, 0),
                List.of(cb.clampViewPositionHorizontal(v, -400), cb.clampViewPositionHorizontal(v, 50)));
    }
}
