// Stand-in for AndroidX's PreferenceScreen: the root group of a settings screen.
package androidx.preference;

public final class PreferenceScreen extends PreferenceGroup {
}
