// Stand-in for AndroidX's Fragment: the framework's android.app.Fragment with the members the app calls.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    /** Set by a subclass's resume and pause hooks to say that they ran. */
    public boolean K;

    /** Runs when the fragment resumes. */
    public void J() {
    }

    /** Runs when the fragment pauses. */
    public void I() {
    }

    /** The context the fragment is attached to. */
    public Context U() {
        return getActivity();
    }

    public String t(int resId) {
        return getString(resId);
    }

    @Override
    public void onResume() {
        super.onResume();
        J();
    }

    @Override
    public void onPause() {
        I();
        super.onPause();
    }
}
