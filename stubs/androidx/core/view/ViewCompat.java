// Stand-in for AndroidX ViewCompat: runs an action on the view's next animation frame, and gives the view's resolved layout direction.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
