// Stand-in for AndroidX's FragmentController: holds the fragment host.
package androidx.fragment.app;

import android.app.Activity;

public final class l_2 {
    public final u_2 j;

    public l_2(Activity activity) {
        j = new u_2(activity);
    }
}
