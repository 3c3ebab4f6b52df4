package animation;

import android.graphics.drawable.Animatable;

import graphics.AnimatedDrawable;

import transition.DrawableTransition;

/**
 * type 0 calls the Animatable directly. Any other value casts it to AnimatedDrawable, which throws
 * ClassCastException if it is not one.
 */
public final class AnimatableWrapper extends DrawableTransition {
    public final int type;

    public AnimatableWrapper(Animatable animatable, int type) {
        super(0);
        this.type = type;
        this.animatable = animatable;
    }

    public final Animatable animatable;

    @Override
    public final void start() {
        int i = this.type;
        Animatable animatable = this.animatable;
        switch (i) {
            case 0:
                ((Animatable) animatable).start();
                return;
            default:
                ((AnimatedDrawable) animatable).start();
                return;
        }
    }

    @Override
    public final void stop() {
        int i = this.type;
        Animatable animatable = this.animatable;
        switch (i) {
            case 0:
                ((Animatable) animatable).stop();
                return;
            default:
                ((AnimatedDrawable) animatable).stop();
                return;
        }
    }
}
