/*
 * Adapts an Animatable to the Transition type of AnimatedStateListDrawableCompat so a state-list
 * transition can start and stop it. The type field, fixed at construction, decides whether each
 * call goes through the plain Animatable interface or through an AnimatedVectorDrawableCompat
 * cast.
 */
package animation;

import android.graphics.drawable.Animatable;

import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * type 0 calls the Animatable directly. Any other value casts it to AnimatedVectorDrawableCompat,
 * which throws ClassCastException if it is not one.
 */
public final class AnimatableWrapper extends AnimatedStateListDrawableCompat.Transition {
    /**
     * Final, so start and stop take the same branch for the whole life of one instance.
     */
    public final int type;

    public AnimatableWrapper(Animatable animatable, int type) {
        this.type = type;
        this.animatable = animatable;
    }

    public final Animatable animatable;

    @Override
    public final void start() {
        switch (this.type) {
            case 0:
                this.animatable.start();
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.animatable).start();
                return;
        }
    }

    @Override
    public final void stop() {
        switch (this.type) {
            case 0:
                this.animatable.stop();
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.animatable).stop();
                return;
        }
    }
}
