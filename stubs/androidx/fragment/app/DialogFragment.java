// Stand-in for AndroidX's DialogFragment: the framework's DialogFragment, shown through the manager stand-in.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
    /** Shows this dialog. */
    public void show(FragmentManager manager, String tag) {
        show(manager.activity.getFragmentManager(), tag);
    }
}
