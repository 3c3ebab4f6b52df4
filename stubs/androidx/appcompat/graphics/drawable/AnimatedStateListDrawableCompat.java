// Stand-in for AndroidX's animated state-list transition: something that runs between two drawable states.
package androidx.appcompat.graphics.drawable;

public abstract class AnimatedStateListDrawableCompat {
    public AnimatedStateListDrawableCompat(int kind) {
    }

    public abstract void start();

    public abstract void stop();

    /** Runs backwards; a transition that can't does nothing. */
    public void reverse() {
    }

    public boolean isOneShot() {
        return false;
    }
}
