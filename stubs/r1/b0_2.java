// Stand-in for AndroidX's PreferenceManager: the default preferences file and the screen shown.
package r1;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

import prefs.PreferenceKeys;

public final class b0_2 {
    private final Context context;
    /** The editor shared while e is set. */
    public SharedPreferences.Editor d;
    /** While set, writes gather in d and are not applied. */
    public boolean e;
    public PreferenceScreen g;

    public b0_2(Context context) {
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
