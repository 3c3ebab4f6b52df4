/*
 * Builds the settings screen from the preferences XML and keeps two entries in step with stored
 * values. The colour overlay list shows its chosen entry as its summary. The clear-cache entry
 * shows when the tile cache was last cleared. onCreatePreferences must run first: it stores the
 * SharedPreferences and the three keys that onResumed, onPreferenceClick and
 * onSharedPreferenceChanged rely on. Clicks on the donate and clear-cache entries reach
 * onPreferenceClick. Writes to the clear-cache key come back through the change listener while the
 * fragment is resumed.
 */
package dk.peldatro.fcoo.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import tracking.Analytics;

import dk.peldatro.fcoo.apiclient.CachingUrlTileProvider;

import java.util.Date;
import java.util.Objects;

import util.TimeFormat;

public final class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Filled from string resources in onCreatePreferences and compared against incoming keys; null
     * until then.
     */
    public String mainOverlayKey;

    public String donateKey;

    public String clearCacheKey;

    public SharedPreferences sharedPreferences;

    @Override
    public final void onResumed() {
        mCalled = true;
        // sharedPreferences is assigned only in onCreatePreferences, so onCreatePreferences must have
        // run before this. Keep this paired with the unregister in onPaused.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onPaused() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        mCalled = true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        String key = preference.mKey;
        if (Objects.equals(donateKey, key)) {
            Analytics.logEvent(requireContext(), "settings_drawer_donate", "donate clicked");
            // Returning false leaves the click unhandled, so the preference goes on to its default
            // click handling, such as an attached intent.
            return false;
        }
        if (Objects.equals(clearCacheKey, key)) {
            Context context = requireContext();
            CachingUrlTileProvider.clearTileCache(context);
            // Remember when the tile cache was cleared
            long time = new Date().getTime();
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The timestamp is stored under the clear-cache key itself, so while the listener is
            // registered, onSharedPreferenceChanged also refreshes the summary and logs the cache
            // event.
            edit.putLong(clearCacheKey, time);
            edit.apply();
            // Setting the summary here as well updates it even if the change listener is not
            // registered.
            preference.setSummary(TimeFormat.formatTimestamp(context, time));
        }
        return true;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Objects.equals(mainOverlayKey, key)) {
            ListPreference listPreference = (ListPreference) findPreference(key);
            if (listPreference != null) {
                // String.valueOf turns a null entry into the text "null", which then becomes the
                // summary.
                String valueOf = String.valueOf(listPreference.getEntry());
                // Reassign and call notifyChanged only when the value string actually differs.
                if (!TextUtils.equals(valueOf, listPreference.mSummary)) {
                    listPreference.mSummary = valueOf;
                    listPreference.notifyChanged();
                }
            }
        }
        if (Objects.equals(clearCacheKey, key)) {
            Preference clearCachePreference = findPreference(key);
            // The current time is used only when nothing is stored under the key.
            long time = sharedPreferences.getLong(key, new Date().getTime());
            Context context = requireContext();
            if (clearCachePreference != null) {
                clearCachePreference.setSummary(TimeFormat.formatTimestamp(context, time));
            }
            // Logged on every change to this key, whichever code wrote it.
            Analytics.logEvent(requireContext(), "cache", "cleared manually");
        }
    }

    @Override
    public final void onCreatePreferences() {
        PreferenceManager preferenceManager = this.mPreferenceManager;
        if (preferenceManager == null) {
            // mPreferenceManager must already exist, and everything below depends on it.
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        // Inflate the preferences XML into the current preference screen
        Context context = requireContext();
        // If a root screen already exists, the XML's items are merged into it and that screen is
        // returned; otherwise inflation yields a new screen.
        PreferenceScreen rootScreen = this.mPreferenceManager.mPreferenceScreen;
        // mNoCommit is set only for the inflation and cleared again after it, so keep the two together.
        preferenceManager.mNoCommit = true;
        PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(dk.peldatro.frv.R.xml.preferences);
        PreferenceGroup inflated;
        try {
            inflated = inflater.inflate(xml, rootScreen);
        } finally {
            // The parser is closed even if inflation throws.
            xml.close();
        }
        // The cast requires the XML root element to be a PreferenceScreen; otherwise it throws
        // ClassCastException.
        PreferenceScreen preferenceScreen = (PreferenceScreen) inflated;
        preferenceScreen.onAttachedToHierarchy(preferenceManager);
        // Edits that were held back while commits were suppressed are applied in one batch here.
        SharedPreferences.Editor editor = preferenceManager.mEditor;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.mNoCommit = false;
        PreferenceManager currentManager = this.mPreferenceManager;
        PreferenceGroup previousScreen = currentManager.mPreferenceScreen;
        boolean screenChanged = false;
        // Replace the screen only if it differs, giving the old one its onDetached() call first.
        if (preferenceScreen != previousScreen) {
            if (previousScreen != null) {
                previousScreen.onDetached();
            }
            currentManager.mPreferenceScreen = preferenceScreen;
            screenChanged = true;
        }
        if (screenChanged) {
            mHavePrefs = true;
            if (mInitDone) {
                Handler handler = this.mHandler;
                // Posting only when no such message is pending collapses repeated screen changes
                // into one message.
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        SharedPreferences preferences = this.mPreferenceManager.getSharedPreferences();
        // Fails right away with NullPointerException when no SharedPreferences are available,
        // instead of failing later in onResumed.
        Objects.requireNonNull(preferences);
        this.sharedPreferences = preferences;
        String overlayKey = getString(dk.peldatro.frv.R.string.option_color_overlay_key);
        this.mainOverlayKey = overlayKey;
        // findPreference returns null when the key is absent from the XML, and each lookup below
        // skips its setup in that case.
        ListPreference listPreference = (ListPreference) findPreference(overlayKey);
        if (listPreference != null) {
            // Sets the initial summary on creation; later changes arrive through
            // onSharedPreferenceChanged, which repeats this same check.
            String valueOf = String.valueOf(listPreference.getEntry());
            if (!TextUtils.equals(valueOf, listPreference.mSummary)) {
                listPreference.mSummary = valueOf;
                listPreference.notifyChanged();
            }
        }
        String donateActionKey = getString(dk.peldatro.frv.R.string.preference_donate_action_key);
        this.donateKey = donateActionKey;
        Preference donatePreference = findPreference(donateActionKey);
        if (donatePreference != null) {
            // Only the donate and clear-cache entries get this fragment as their click handler, so
            // onPreferenceClick sees no other keys.
            donatePreference.mOnClickListener = this;
        }
        String clearCacheActionKey = getString(dk.peldatro.frv.R.string.preference_clear_cache_action_key);
        this.clearCacheKey = clearCacheActionKey;
        Preference clearCachePreference = findPreference(clearCacheActionKey);
        if (clearCachePreference != null) {
            clearCachePreference.mOnClickListener = this;
        }
        // The about key is not stored, since onPreferenceClick never handles it.
        Preference aboutPreference = findPreference(getString(dk.peldatro.frv.R.string.preference_about_action_key));
        if (aboutPreference != null) {
            // A fixed summary string is applied on every creation.
            aboutPreference.setSummary("1.3.9 (28)");
        }
    }
}
