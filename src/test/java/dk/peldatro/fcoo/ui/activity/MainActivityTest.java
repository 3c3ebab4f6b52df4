/*
 * Robolectric tests that start MainActivity from saved preferences and check how the step
 * selection, the slider, hardware keys, the navigation drawer, pause and resume, and the offline
 * dialog work together. Before each test, savedState writes a cached metadata response with three
 * wind speed times and a stored step of 1, so every expected slider range and step follows from
 * that data. Logged analytics events are checked by reading the event list that the
 * FirebaseAnalytics instance exposes, usually its last entry, which is the most recent event.
 */
package dk.peldatro.fcoo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.weather.LayerSpec;

import com.google.firebase.analytics.FirebaseAnalytics;

import dk.peldatro.frv.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.preference.PreferenceManager;

import util.TimeFormat;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Three hourly steps of wind speed. */
    public static final String META = "{\"last_modified\":\"2026-12-16T05:00:00Z\",\"windspeed\":{\"time\":"
            + "[\"2026-12-16T06:00:00Z\",\"2026-12-16T07:00:00Z\",\"2026-12-16T08:00:00Z\"]}}";

    /**
     * The same store the activity reads, so edits made here reach its preference listeners while
     * it is resumed.
     */
    private SharedPreferences preferences;

    @Before
    public void savedState() {
        Context context = RuntimeEnvironment.getApplication();
        // Opens the default shared preferences by their default name with mode 0 (private), so
        // what is written here is what the activity restores at start.
        preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        // commit rather than apply, so both values are stored before any test builds the activity.
        preferences.edit().putString("META_JSON_LAST_RESPONSE", META).putInt("STEP_VALUE", 1).commit();
    }

    /**
     * Returns the live list, so a read after an action sees every event logged so far, in order.
     */
    private static List<FirebaseAnalytics.Event> events(Context context) {
        return FirebaseAnalytics.getInstance(context).events;
    }

    /**
     * Sends a full press, down then up. The up event is dispatched first in the expression, so it
     * is always sent; the result is true only if both the down and the up were handled.
     */
    private static boolean press(MainActivity activity, int keyCode) {
        boolean down = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode)) && down;
    }

    @Test
    public void startRestoresTheCachedStepsAndTheLastStep() {
        // setup runs create, start, resume and makes the activity visible, so the step is restored
        // and the listeners are registered by the time it returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, activity.selectionInfo.step);
        // Three cached times give steps 0 to 2, so the slider's maximum is 2 and its progress
        // matches the stored step 1.
        assertEquals(2, activity.controlsFragment.slider.getMax());
        assertEquals(1, activity.controlsFragment.slider.getProgress());
        // Both the activity and the controls fragment listen on selectionInfo, which is how one
        // step change reaches the map screen and the slider alike.
        assertTrue(activity.selectionInfo.listeners.contains(activity));
        assertTrue(activity.selectionInfo.listeners.contains(activity.controlsFragment));
    }

    @Test
    public void volumeKeysMoveOneStepUnlessSwitchedOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From step 1, volume up moves to step 2, the last step; the slider, the time label and
        // the drawer header are all expected to follow.
        assertTrue(press(activity, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(2, activity.selectionInfo.step);
        assertEquals(2, activity.controlsFragment.slider.getProgress());
        assertEquals(TimeFormat.format(activity, activity.selectionInfo.metaProvider.getTimestampForStep(2)),
                activity.controlsFragment.timeTextView.getText().toString());
        // The drawer header shows the metadata's last_modified time, formatted by the same
        // TimeFormat call.
        assertEquals(TimeFormat.format(activity, activity.selectionInfo.metaProvider.getLastModified().getTime()),
                ((TextView) activity.findViewById(R.id.drawer_header_last_update)).getText().toString());
        assertEquals("volume_button_up", events(activity).get(events(activity).size() - 1).name);
        // Two presses down from step 2 reach step 0: 2 to 1, then 1 to 0.
        assertTrue(press(activity, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(press(activity, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, activity.selectionInfo.step);

        // With this preference off, the activity leaves volume keys unhandled, so press returns
        // false and the step stays at 0.
        preferences.edit().putBoolean(activity.getString(R.string.preference_volume_button_action_key), false).commit();
        assertFalse(press(activity, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(0, activity.selectionInfo.step);
    }

    @Test
    public void menuButtonOpensTheDrawerAndBackClosesItThenLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer with start gravity is the one that the menu button opens.
        View drawer = ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).findDrawerWithGravity(Gravity.START);
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        activity.findViewById(R.id.btn_show_drawer).performClick();
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        // The first back press is consumed by closing the drawer, so the activity keeps running;
        // the second has no drawer to close and finishes the activity.
        assertTrue(press(activity, KeyEvent.KEYCODE_BACK));
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertFalse(activity.isFinishing());
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseStoresTheStepAndResumeListensAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // advance(1) moves from the stored step 1 to step 2; pausing is expected to store both
        // that step and its timestamp.
        activity.controlsFragment.advance(1);
        controller.pause();
        assertEquals(2, preferences.getInt("STEP_VALUE", -1));
        assertEquals(activity.selectionInfo.metaProvider.getTimestampForStep(2), preferences.getLong("STEP_TIME_STAMP", -1));

        // While paused, the activity does not react to the overlay preference, so wind speed stays
        // the visible layer.
        String overlayKey = activity.getString(R.string.option_color_overlay_key);
        preferences.edit().putString(overlayKey, "visibility").commit();
        assertTrue(LayerSpec.windSpeed.isVisible());  // paused: not listening
        // After resume the activity listens again, so the next overlay change makes precipitation
        // the only visible layer of the three and logs its own event.
        controller.resume();
        assertEquals("forecast_main_group_on_resume", events(activity).get(events(activity).size() - 1).name);
        preferences.edit().putString(overlayKey, "precipitation").commit();
        assertTrue(LayerSpec.precipitation.isVisible());
        assertFalse(LayerSpec.windSpeed.isVisible() || LayerSpec.visibility.isVisible());
        assertEquals("forecast_overlay_changed", events(activity).get(events(activity).size() - 1).name);
    }

    @Test
    public void withoutNetworkTheDialogShowsAndIsLogged() {
        Context context = RuntimeEnvironment.getApplication();
        // With a null active network the activity sees no connection at start.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted to the main looper, which is where the dialog gets added.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("NetworkDisabledDialogFragment"));
        // The dialog is expected to be logged as select_content with content_type no_network.
        assertTrue(events(activity).stream().anyMatch(e -> e.name.equals("select_content")
                && "no_network".equals(e.params.getString("content_type"))));
    }
}
