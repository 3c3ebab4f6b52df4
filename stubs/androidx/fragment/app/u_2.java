// Stand-in for AndroidX's fragment host callbacks: holds the fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public final class u_2 {
    public final FragmentManager s;

    public u_2(Activity activity) {
        s = new FragmentManager(activity);
    }
}
