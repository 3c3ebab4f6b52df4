/*
 * Checks three animation helpers under Robolectric. AnimatableWrapper starts and stops a drawable
 * according to a type code. AnimationDrawableWrapper drives frames through an animator so each
 * frame shows for its own duration. DrawableCallbackWrapper forwards invalidate, schedule and
 * unschedule calls. Frames are plain ColorDrawables told apart by identity.
 */
package animation;

import static org.junit.Assert.*;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationWrappersTest {
    /**
     * Shared frame drawables, so the tests can tell the current frame by identity.
     */
    private static final Drawable[] FRAMES = {new ColorDrawable(1), new ColorDrawable(2), new ColorDrawable(3)};

    /**
     * Adds one frame per duration, so at most three durations fit FRAMES.
     */
    private static <T extends AnimationDrawable> T frames(T d, int... durations) {
        for (int i = 0; i < durations.length; i++) {
            d.addFrame(FRAMES[i], durations[i]);
        }
        return d;
    }

    @Test
    public void startsAndStopsByType() {
        for (AnimationDrawable d : List.of(frames(new AnimationDrawable(), 9, 9), frames(new AnimatedVectorDrawableCompat(), 9, 9))) {
            // Type 1 is passed for the vector drawable and 0 for the plain one. The assertThrows
            // below shows that type 1 on a plain AnimationDrawable fails with ClassCastException,
            // so the type code picks the cast.
            AnimatableWrapper w = new AnimatableWrapper(d, d instanceof AnimatedVectorDrawableCompat ? 1 : 0);
            w.start();
            assertTrue(d.isRunning());
            w.stop();
            assertFalse(d.isRunning());
        }
        assertThrows(ClassCastException.class, new AnimatableWrapper(new AnimationDrawable(), 1)::start);
    }

    @Test
    public void showsEachFrameForItsDuration() {
        // Frames of 200, 300 and 300 ms span 800 ms. Sampling at 50, 150, through 750 ms gives
        // frame 0 twice, then frame 1 three times, then frame 2 three times. Reversed, the same
        // runs start from the last frame.
        int[] forwards = {0, 0, 1, 1, 1, 2, 2, 2};
        int[] backwards = {2, 2, 2, 1, 1, 1, 0, 0};
        for (boolean reversed : new boolean[] {false, true}) {
            AnimationDrawable d = frames(new AnimationDrawable(), 200, 300, 300);
            AnimationDrawableWrapper w = new AnimationDrawableWrapper(d, reversed, true);
            // The animator's duration is the sum of the frame durations: 200 + 300 + 300 = 800.
            assertEquals(800, w.animator.getDuration());
            for (int t = 0; t < 8; t++) {
                // Sampling mid-slot at t*100+50 keeps each sample away from a frame boundary.
                w.animator.setCurrentPlayTime(t * 100 + 50);
                assertSame(FRAMES[(reversed ? backwards : forwards)[t]], d.getCurrent());
            }
        }
    }

    @Test
    public void forwardsCallbacksByMode() {
        List<String> calls = new ArrayList<>();
        Drawable f = FRAMES[0];
        Drawable.Callback record = new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) {
                calls.add("i" + (who == f));
            }

            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                calls.add("s" + (who == f) + when);
            }

            public void unscheduleDrawable(Drawable who, Runnable what) {
                calls.add("u" + (who == f));
            }
        };
        DrawableCallbackWrapper w = new DrawableCallbackWrapper();
        // The expected list holds just one schedule and one unschedule from this section and no
        // invalidate.
        w.scheduleDrawable(f, null, 5);
        w.callback = record;
        w.invalidateDrawable(f);
        w.scheduleDrawable(f, null, 5);
        w.unscheduleDrawable(f, null);
        AnimatedVectorDrawableCompat animated = new AnimatedVectorDrawableCompat();
        animated.setCallback(record);
        // Wrapping the vector drawable forwards all three calls with that drawable as who, hence
        // false for f in each entry.
        w = new DrawableCallbackWrapper(animated);
        w.invalidateDrawable(f);
        w.scheduleDrawable(f, null, 7);
        w.unscheduleDrawable(f, null);
        assertEquals(List.of("strue5", "utrue", "ifalse", "sfalse7", "ufalse"), calls);
    }
}
