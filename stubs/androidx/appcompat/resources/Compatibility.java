// Stand-in for AndroidX's appcompat-resources Compatibility: auto-cancel on the platform animator.
package androidx.appcompat.resources;

import android.animation.ObjectAnimator;

public final class Compatibility {
    private Compatibility() {
    }

    public static class Api18Impl {
        public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
            animator.setAutoCancel(autoCancel);
        }
    }
}
