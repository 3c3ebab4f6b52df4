// Stand-in for AndroidX ViewCompat: runs an action on the view's next animation frame.
package b1;

import android.view.View;

public final class f0_2 {
    private f0_2() {
    }

    public static void m(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
