// Stand-in for AndroidX's PreferenceManager naming: the name of the default preferences file.
package prefs;

import android.content.Context;

public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
