// Stand-in for AndroidX's Preference.OnPreferenceClickListener.
package r1;

import androidx.preference.Preference;

public interface m_2 {
    /** Runs after a click on the preference. */
    boolean d(Preference preference);
}
