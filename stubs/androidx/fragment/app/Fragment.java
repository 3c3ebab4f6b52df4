// Stand-in for AndroidX's Fragment: the framework's android.app.Fragment with the members the app calls.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    /** Set by a subclass's resume and pause hooks to say that they ran. */
    public boolean mCalled;

    /** Runs when the fragment resumes. */
    public void onResumed() {
    }

    /** Runs when the fragment pauses. */
    public void onPaused() {
    }

    /** The context the fragment is attached to. */
    public Context requireContext() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumed();
    }

    @Override
    public void onPause() {
        onPaused();
        super.onPause();
    }
}
