// Stand-in for AndroidX's PreferenceManager: the default preferences file, its name and the screen shown.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceManager {
    private final Context context;
    /** The editor shared while mNoCommit is set. */
    public SharedPreferences.Editor mEditor;
    /** While set, writes gather in mEditor and are not applied. */
    public boolean mNoCommit;
    public PreferenceScreen mPreferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor editor() {
        if (!mNoCommit) {
            return getSharedPreferences().edit();
        }
        if (mEditor == null) {
            mEditor = getSharedPreferences().edit();
        }
        return mEditor;
    }

    public void save(SharedPreferences.Editor editor) {
        if (!mNoCommit) {
            editor.apply();
        }
    }

    /** The name of the default preferences file. */
    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
