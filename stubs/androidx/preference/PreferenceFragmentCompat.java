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
    public PreferenceManager mPreferenceManager;
    /** The screen has preferences. */
    public boolean mHavePrefs;
    /** The view is made. */
    public boolean mInitDone;
    /** Message 1 rebinds the rows. */
    public final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            bindRows();
        }
        return true;
    });
    private LinearLayout list;

    /** Fills the manager's screen. */
    public abstract void onCreatePreferences();

    public Preference findPreference(String key) {
        return mPreferenceManager == null || mPreferenceManager.mPreferenceScreen == null ? null : mPreferenceManager.mPreferenceScreen.find(key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(requireContext());
        // AndroidX passes the saved state and a root key to onCreatePreferences; here it is called
        // with neither.
        onCreatePreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rows sit in a ScrollView and are all built at once, where AndroidX uses a RecyclerView.
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mHavePrefs) {
            bindRows();
        }
        mInitDone = true;
    }

    @Override
    public void onDestroyView() {
        mHandler.removeMessages(1);
        mInitDone = false;
        list = null;
        super.onDestroyView();
    }

    private void bindRows() {
        if (list != null && mPreferenceManager.mPreferenceScreen != null) {
            list.removeAllViews();
            mPreferenceManager.mPreferenceScreen.addRows(list);
        }
    }
}
