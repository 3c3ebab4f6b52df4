package animation;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import androidx.appcompat.resources.Compatibility;

import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat;

public final class AnimationDrawableWrapper extends AnimatedStateListDrawableCompat {

    public final ObjectAnimator animator;

    public AnimationDrawableWrapper(AnimationDrawable drawable, boolean reversed, boolean oneShot) {
        super(0);
        int frames = drawable.getNumberOfFrames();
        FrameIndexInterpolator animationDrawableTransition = new FrameIndexInterpolator(drawable, reversed);
        // Animates the frame index across all frames. For example, 5 frames run 0 to 4, or 4 to 0
        // when reversed.
        ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "currentIndex", reversed ? frames - 1 : 0, reversed ? 0 : frames - 1);
        Compatibility.setAutoCancel(animator, true);
        animator.setDuration((long) animationDrawableTransition.totalDuration);
        animator.setInterpolator(animationDrawableTransition);
        this.oneShot = oneShot;
        this.animator = animator;
    }

    public final boolean oneShot;

    @Override
    public final boolean isOneShot() {
        return this.oneShot;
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
        // Cancelling leaves the drawable on whatever frame was reached; it does not jump to the
        // end.
        this.animator.cancel();
    }
}
