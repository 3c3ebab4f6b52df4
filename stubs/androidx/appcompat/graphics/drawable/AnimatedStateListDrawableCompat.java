// Stand-in for AndroidX's AnimatedStateListDrawableCompat: only its Transition, something that runs between two drawable states.
package androidx.appcompat.graphics.drawable;

public class AnimatedStateListDrawableCompat {
    public abstract static class Transition {
        public abstract void start();

        public abstract void stop();

        /** Runs backwards; a transition that can't does nothing. */
        public void reverse() {
        }

        public boolean canReverse() {
            return false;
        }
    }
}
