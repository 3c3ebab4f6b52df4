// Stand-in for AndroidX ViewCompat: the view's resolved layout direction.
package b1;

import android.view.View;

public final class g0_2 {
    private g0_2() {
    }

    public static int d(View view) {
        return view.getLayoutDirection();
    }
}
