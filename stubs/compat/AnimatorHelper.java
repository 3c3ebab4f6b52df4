// Stand-in for AndroidX's animator compat: auto-cancel on the platform animator.
package compat;

import android.animation.ObjectAnimator;

public final class AnimatorHelper {
    private AnimatorHelper() {
    }

    public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
