/*
 * Robolectric tests for SettingsFragment: defaults and summaries after inflation, picking an
 * overlay from its list dialog, clearing the tile cache, and the overlay choice reaching
 * MainActivity. open adds the fragment to the activity's content view and commits it at once, so
 * its views exist on return. find locates a row by the text it shows, and click taps that row,
 * picks an entry in the latest alert dialog when one is given, then idles the main looper so
 * posted preference work has finished before the test asserts.
 */
package dk.peldatro.fcoo.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.weather.LayerSpec;
import dk.peldatro.fcoo.apiclient.CachingUrlTileProvider;
import dk.peldatro.fcoo.ui.activity.MainActivity;
import dk.peldatro.frv.R;
import util.TimeFormat;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private static SettingsFragment open(Activity activity) {
        SettingsFragment fragment = new SettingsFragment();
        // commitNow, not commit, so getView is ready as soon as the helper returns.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static View find(SettingsFragment fragment, String text) {
        ArrayList<View> found = new ArrayList<>();
        fragment.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Null when no view shows the text; click dereferences the result, so the text must be on
        // screen when it is called.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Clicks the row showing this text, then the dialog's entry, if any. */
    private static void click(SettingsFragment fragment, String text, int entry) {
        ((View) find(fragment, text).getParent()).performClick();
        // A negative entry means the row acts at once without a list dialog, as the cache and
        // checkbox rows do.
        if (entry >= 0) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inflatesDefaultsAndSummaries() {
        SettingsFragment fragment = open(Robolectric.buildActivity(Activity.class).setup().get());
        SharedPreferences prefs = fragment.sharedPreferences;
        assertEquals("windSpeed", prefs.getString("option_color_overlay", null));
        assertFalse(prefs.getBoolean("cloudCover", true));
        assertTrue(prefs.getBoolean("preference_volume_button_action", false));
        // The summary shows the chosen entry's label ("Wind speed"), not its stored value
        // ("windSpeed").
        assertEquals("Wind speed", fragment.findPreference("option_color_overlay").mSummary);
        assertEquals("1.3.9 (28)", fragment.findPreference("preference_about_action").mSummary);
        assertNotNull(find(fragment, "1.3.9 (28)"));

        // Entry 2 of the overlay list stores "visibility", and the summary becomes its label.
        click(fragment, "Forecast overlay", 2);
        assertEquals("visibility", prefs.getString("option_color_overlay", null));
        assertEquals("Visibility", fragment.findPreference("option_color_overlay").mSummary);
        assertNotNull(find(fragment, "Visibility"));
    }

    @Test
    public void clearCacheEmptiesTheTileCacheAndShowsTheTime() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsFragment fragment = open(activity);
        File source = File.createTempFile("tile", ".png");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        // Every tile's URL points at the temporary file, so the first fetch reads its three bytes.
        CachingUrlTileProvider tiles = new CachingUrlTileProvider(activity, (x, y, zoom) -> source.toURI().toString());
        assertArrayEquals(new byte[]{1, 2, 3}, tiles.getTile(1, 2, 3));
        // Once the source file is deleted, the second fetch can only return the bytes from the
        // cache.
        source.delete();
        assertArrayEquals(new byte[]{1, 2, 3}, tiles.getTile(1, 2, 3));

        long before = System.currentTimeMillis();
        // Clearing must empty the cache, so the same tile now gives null, and must store the click
        // time under the action's key.
        click(fragment, "Clear tile cache", -1);
        assertNull(tiles.getTile(1, 2, 3));
        long time = fragment.sharedPreferences.getLong("preference_clear_cache_action", 0);
        // The stored time must lie between the moment before the click and now.
        assertTrue(time >= before && time <= System.currentTimeMillis());
        String text = TimeFormat.formatTimestamp(activity, time);
        assertEquals(text, fragment.findPreference("preference_clear_cache_action").mSummary.toString());
        assertNotNull(find(fragment, text));
    }

    @Test
    public void overlayChoiceReachesMainActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // In MainActivity the settings fragment is part of the layout, so it is found by id rather
        // than added.
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_settings);
        click(fragment, "Forecast overlay", 3);
        assertTrue(LayerSpec.precipitation.isVisible());
        // Entry 1 selects air temperature, and the checkbox row turns cloud cover on; the loop
        // expects exactly those two layers visible.
        click(fragment, "Forecast overlay", 1);
        click(fragment, "Cloud cover", -1);
        for (LayerSpec layer : LayerSpec.values()) {
            assertEquals(layer.name(), layer == LayerSpec.airTemperature || layer == LayerSpec.cloudCover,
                    layer.isVisible());
        }
    }
}
