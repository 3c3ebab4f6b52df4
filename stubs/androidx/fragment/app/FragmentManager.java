// Stand-in for AndroidX's FragmentManager: hands on to the activity's framework fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Finds a fragment by its id. */
    public android.app.Fragment findFragmentById(int id) {
        return activity.getFragmentManager().findFragmentById(id);
    }
}
