// Stand-in for AndroidX's ListPreference: one value chosen from a list of entries in a dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    public String value;

    /** The entry of the chosen value, or null. */
    public CharSequence getEntry() {
        int index = indexOfValue();
        return index < 0 ? null : entries[index];
    }

    private int indexOfValue() {
        for (int i = 0; entryValues != null && i < entryValues.length; i++) {
            if (TextUtils.equals(entryValues[i], value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void restore(SharedPreferences prefs) {
        value = prefs.getString(mKey, null);
    }

    @Override
    protected void set(Object newValue) {
        // Unlike AndroidX, whose setValue calls notifyChanged when the value changes, this stores
        // the value on every call and does not redraw the row.
        value = String.valueOf(newValue);
        manager.save(manager.editor().putString(mKey, value));
    }

    @Override
    protected void onClick() {
        new AlertDialog.Builder(titleView.getContext())
                .setTitle(title)
                .setSingleChoiceItems(entries, indexOfValue(), (dialog, which) -> {
                    dialog.dismiss();
                    set(entryValues[which]);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
