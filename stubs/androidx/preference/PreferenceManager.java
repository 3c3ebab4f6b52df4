// Stand-in for AndroidX's PreferenceManager: the default preferences file and the screen shown.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceKeys;

public final class PreferenceManager {
    private final Context context;
    /** The editor shared while e is set. */
    public SharedPreferences.Editor d;
    /** While set, writes gather in d and are not applied. */
    public boolean e;
    public PreferenceScreen g;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public SharedPreferences d() {
        return context.getSharedPreferences(PreferenceKeys.defaultName(context), Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor editor() {
        if (!e) {
            return d().edit();
        }
        if (d == null) {
            d = d().edit();
        }
        return d;
    }

    public void save(SharedPreferences.Editor editor) {
        if (!e) {
            editor.apply();
        }
    }
}
