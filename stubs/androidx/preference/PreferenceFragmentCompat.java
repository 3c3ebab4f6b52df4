// Stand-in for AndroidX's PreferenceFragmentCompat: shows the manager's screen as a list of rows.
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager c0;
    /** The screen has preferences. */
    public boolean e0;
    /** The view is made. */
    public boolean f0;
    /** Message 1 rebinds the rows. */
    public final Handler h0 = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            bindRows();
        }
        return true;
    });
    private LinearLayout list;

    /** Fills the manager's screen. */
    public abstract void a0();

    public Preference Z(String key) {
        return c0 == null || c0.g == null ? null : c0.g.find(key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c0 = new PreferenceManager(requireContext());
        a0();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (e0) {
            bindRows();
        }
        f0 = true;
    }

    @Override
    public void onDestroyView() {
        h0.removeMessages(1);
        f0 = false;
        list = null;
        super.onDestroyView();
    }

    private void bindRows() {
        if (list != null && c0.g != null) {
            list.removeAllViews();
            c0.g.addRows(list);
        }
    }
}
