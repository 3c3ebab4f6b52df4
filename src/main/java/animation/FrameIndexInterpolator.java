package animation;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

/**
 * Turns the elapsed share of an animation over all frames into the share of the frame index range,
 * so each frame stays up for its own duration. Reversed, the frames play from the last.
 */
public final class FrameIndexInterpolator implements TimeInterpolator {
    public final int totalDuration;
    private final int[] durations;

    public FrameIndexInterpolator(AnimationDrawable drawable, boolean reversed) {
        int frames = drawable.getNumberOfFrames();
        durations = new int[frames];
        int total = 0;
        for (int i = 0; i < frames; i++) {
            durations[i] = drawable.getDuration(reversed ? frames - 1 - i : i);
            total += durations[i];
        }
        totalDuration = total;
    }

    @Override
    public float getInterpolation(float input) {
        int frames = durations.length;
        float remaining = input * totalDuration;
        int i = 0;
        while (i < frames - 1 && remaining >= durations[i]) {
            remaining -= durations[i];
            i++;
        }
        // The animator truncates the index step it has reached, so step i is [i, i + 1); aim at
        // its middle to keep clear of rounding.
        return (i + 0.5f) / (frames - 1);
    }
}
