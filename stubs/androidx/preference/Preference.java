// Stand-in for AndroidX's Preference: one keyed setting, shown as a row with title and summary; and its click listener.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    /** The key. */
    public String mKey;
    /** The click listener. */
    public OnPreferenceClickListener mOnClickListener;
    /** The summary. */
    public CharSequence mSummary;
    public CharSequence title;
    public Object defaultValue;
    protected PreferenceManager manager;
    protected TextView titleView;
    private TextView summaryView;

    public final void setSummary(CharSequence summary) {
        mSummary = summary;
        notifyChanged();
    }

    /** Redraws the row, if shown. */
    public final void notifyChanged() {
        if (titleView != null) {
            bind();
        }
    }

    /** Attaches to the manager: reads the stored value, or stores the default when none is. */
    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
        if (mKey == null) {
            return;
        }
        SharedPreferences prefs = manager.getSharedPreferences();
        if (prefs.contains(mKey)) {
            restore(prefs);
        } else if (defaultValue != null) {
            set(defaultValue);
        }
    }

    protected void restore(SharedPreferences prefs) {
    }

    /** Takes the value and stores it under the key. */
    protected void set(Object value) {
    }

    protected void onClick() {
    }

    public final void performClick() {
        onClick();
        if (mOnClickListener != null) {
            mOnClickListener.onPreferenceClick(this);
        }
    }

    protected TextView makeTitle(Context context) {
        return new TextView(context);
    }

    /** Makes the row: title above summary; a click on it clicks the preference. */
    public final LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        titleView = makeTitle(context);
        titleView.setTextSize(16);
        summaryView = new TextView(context);
        row.addView(titleView);
        row.addView(summaryView);
        row.setOnClickListener(v -> performClick());
        bind();
        return row;
    }

    protected void bind() {
        titleView.setText(title);
        summaryView.setText(mSummary);
        summaryView.setVisibility(mSummary == null || mSummary.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public interface OnPreferenceClickListener {
        /** Runs after a click on the preference. */
        boolean onPreferenceClick(Preference preference);
    }
}
