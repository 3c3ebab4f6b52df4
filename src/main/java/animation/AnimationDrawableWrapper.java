/*
 * Runs the frames of an AnimationDrawable as a state-list transition by animating the drawable's
 * currentIndex property with an ObjectAnimator. The constructor builds the animator once, and
 * start, reverse and stop all act on that same animator.
 */
package animation;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat;
import androidx.appcompat.resources.Compatibility;

public final class AnimationDrawableWrapper extends AnimatedStateListDrawableCompat.Transition {

    public final ObjectAnimator animator;

    public AnimationDrawableWrapper(AnimationDrawable drawable, boolean reversed, boolean hasReversibleFlag) {
        int frames = drawable.getNumberOfFrames();
        FrameIndexInterpolator interpolator = new FrameIndexInterpolator(drawable, reversed);
        // Index range follows reversed: with 5 frames it runs 0 to 4, or 4 down to 0 when
        // reversed.
        ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "currentIndex", reversed ? frames - 1 : 0, reversed ? 0 : frames - 1);
        // With auto-cancel on, starting this animator cancels any other running animator on the
        // same drawable and property.
        Compatibility.Api18Impl.setAutoCancel(animator, true);
        // The duration comes from the interpolator, which was built from the same drawable and
        // direction, so both describe the same frame sequence.
        animator.setDuration(interpolator.totalDuration);
        animator.setInterpolator(interpolator);
        this.hasReversibleFlag = hasReversibleFlag;
        this.animator = animator;
    }

    /**
     * Reported unchanged by canReverse, so this value alone decides whether the transition may be
     * reversed.
     */
    public final boolean hasReversibleFlag;

    @Override
    public final boolean canReverse() {
        return this.hasReversibleFlag;
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final void stop() {
        this.animator.cancel();
    }
}
