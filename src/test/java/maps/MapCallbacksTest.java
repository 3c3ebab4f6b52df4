/*
 * Robolectric tests of how MainActivity drives the map: the default camera and padding, a camera
 * kept across a new start, one tile overlay per layer and step, and which overlays are shown once
 * loading ends. The map and each overlay are reached through their delegate's binder, which
 * records the camera, padding, overlays, z index, visibility and transparency that the activity
 * set. Forecast overlay ids follow ordinal * 200 + 200 + step, so wind speed at ordinal 0 gives
 * 201 and 202 for steps 1 and 2.
 */
package maps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.weather.LayerSpec;

import com.google.android.gms.maps.internal.MapRenderer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import dk.peldatro.fcoo.ui.activity.MainActivity;
import dk.peldatro.fcoo.ui.activity.MainActivityTest;
import dk.peldatro.frv.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class MapCallbacksTest {
    private SharedPreferences preferences;

    @Before
    public void offlineWithThreeSteps() {
        Context context = RuntimeEnvironment.getApplication();
        preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        // The same cached metadata as MainActivityTest, so steps 0 to 2 exist without a network.
        preferences.edit().putString("META_JSON_LAST_RESPONSE", MainActivityTest.META).putInt("STEP_VALUE", 1).commit();
    }

    private static MapRenderer.MapBinder map(MainActivity activity) {
        // The binder holds what the activity asked of the map, so tests read the map's state from
        // it.
        return (MapRenderer.MapBinder) activity.map.delegate.asBinder();
    }

    private static MapRenderer.OverlayBinder overlay(MainActivity activity, int id) {
        // get returns null for an id that was never added, which makes this throw a
        // NullPointerException.
        return (MapRenderer.OverlayBinder) activity.tileOverlays.get(id).delegate.asBinder();
    }

    @Test
    public void readyMapGetsTheDefaultCameraPaddingAndBaseLayers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapRenderer.MapBinder map = map(activity);
        assertEquals(55.8, map.camera.target.latitude, 0);
        assertEquals(9.2, map.camera.target.longitude, 0);
        assertEquals(5, map.camera.zoom, 0);
        assertEquals(0, map.camera.tilt + map.camera.bearing, 0);
        assertArrayEquals(new int[]{0, 100, 0, 0}, map.padding);
        // Three base overlays at fixed z indices, all visible; forecast overlays are only added
        // when steps are chosen, so tileOverlays starts empty.
        float[] zIndices = {200, 2200, 3200};
        assertEquals(3, map.overlays.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(zIndices[i], map.overlays.get(i).zIndex, 0);
            assertTrue(map.overlays.get(i).visible);
        }
        assertTrue(activity.tileOverlays.isEmpty());
    }

    @Test
    public void cameraSurvivesPauseAndANewStart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Setting the binder's camera stands in for the user moving the map; pausing is expected
        // to save it, and the new activity reads it back.
        map(first.get()).camera = new CameraPosition(new LatLng(56.1, 10.4), 7.5f, 20, 45);  // the user moves the map
        first.pause();

        CameraPosition camera = map(Robolectric.buildActivity(MainActivity.class).setup().get()).camera;
        assertEquals(56.1, camera.target.latitude, 0);
        assertEquals(10.4, camera.target.longitude, 0);
        assertEquals(7.5, camera.zoom, 0);
        assertEquals(20, camera.tilt, 0);
        assertEquals(45, camera.bearing, 0);
    }

    @Test
    public void eachLayerAndStepGetsOneOverlay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Steps 2, 1, 2 add overlay 202, then 201; returning to 2 reuses 202 instead of adding a
        // copy.
        activity.selectionInfo.setStep(2);
        activity.selectionInfo.setStep(1);
        activity.selectionInfo.setStep(2);
        // wind speed, the default choice, at ordinal 0: id = 0 * 200 + 200 + step
        assertEquals("[201, 202]", activity.tileOverlays.keySet().toString());
        // 3 base overlays plus 2 forecast overlays make 5; 202 was added first, so it sits at
        // index 3, just after the base ones.
        assertEquals(5, map(activity).overlays.size());
        MapRenderer.OverlayBinder windAt2 = overlay(activity, 202);
        assertSame(map(activity).overlays.get(3), windAt2);
        // The z index equals the id, so overlays added later for higher ordinals or steps stack
        // above lower ones.
        assertEquals(202, windAt2.zIndex, 0);
        assertEquals(LayerSpec.windSpeed.getTransparency(), windAt2.transparency, 0);

        // Changing the overlay preference adds precipitation at the current step 2: 6 overlays in
        // all, with id precipitation.ordinal() * 200 + 202.
        preferences.edit().putString(activity.getString(R.string.option_color_overlay_key), "precipitation").commit();
        assertTrue(activity.tileOverlays.containsKey(LayerSpec.precipitation.ordinal() * 200 + 202));
        assertEquals(6, map(activity).overlays.size());
    }

    @Test
    public void onceLoadedOnlyTheVisibleLayersAtTheStepShow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At step 2 wind speed gets an overlay; switching to precipitation and turning cloud cover
        // on adds theirs at step 2, and step 1 then adds both again at step 1.
        activity.selectionInfo.setStep(2);
        preferences.edit().putString(activity.getString(R.string.option_color_overlay_key), "precipitation")
                .putBoolean(activity.getString(R.string.option_forecast_group_TOTAL_CLOUD_COVER), true).commit();
        activity.selectionInfo.setStep(1);
        // Ending loading is what makes the chosen layers at the current step visible; idling runs
        // that posted work.
        activity.setLoading(false);
        shadowOf(Looper.getMainLooper()).idle();
        int precipitation = LayerSpec.precipitation.ordinal() * 200 + 200;
        int cloud = LayerSpec.cloudCover.ordinal() * 200 + 200;
        assertTrue(overlay(activity, precipitation + 1).visible && overlay(activity, cloud + 1).visible);
        // Overlays at other steps and those of the deselected wind layer stay hidden, and the
        // loading spinner is gone.
        assertFalse(overlay(activity, 202).visible || overlay(activity, precipitation + 2).visible
                || overlay(activity, cloud + 2).visible);
        assertEquals(View.GONE, activity.findViewById(R.id.state_spinner).getVisibility());

        // A step change after loading swaps visibility to step 2's overlays, while base overlay 0
        // stays shown.
        activity.selectionInfo.setStep(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay(activity, precipitation + 2).visible && overlay(activity, cloud + 2).visible);
        assertFalse(overlay(activity, 202).visible || overlay(activity, precipitation + 1).visible);
        assertTrue(map(activity).overlays.get(0).visible);
    }
}
