/*
 * Shows weather forecast tile overlays on a Google map for one selectable time step, with a drawer
 * and time controls around it. onCreate builds a StepController from Harmonie meta data, restores
 * the cached meta response and saved step from the default shared preferences, and wires the
 * controls fragment's slider to that controller. It also registers the activity and the fragment
 * as step listeners and requests the map asynchronously. Step changes, whether from the fragment
 * or from the volume keys, and overlay preference changes all end in updateOverlays, which adds
 * map overlays for the visible layers at the current step and caches them in tileOverlays. onPause
 * saves the step, its timestamp and the camera; onResume checks Play Services and the network,
 * refreshes the cached overlays and starts a meta reload.
 */
package dk.peldatro.fcoo.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import http.HttpHandlerImpl;

import dialogs.NetworkDisabledDialogFragment;

import app.weather.LayerSpec;
import app.weather.SelectionInfoProvider;
import app.weather.StepController;
import app.weather.StepListener;

import dk.peldatro.fcoo.apiclient.FcooTileProviderFactory;
import dk.peldatro.fcoo.apiclient.meta.DkMeta;
import dk.peldatro.fcoo.apiclient.meta.FcooApiClient;
import dk.peldatro.fcoo.ui.fragment.TimeControlsFragment;
import dk.peldatro.frv.R;

import java.util.Iterator;

import dynamic.ActivityCallback;

import mapsupport.MapFragmentDelegate;
import mapsupport.MapFragmentLifecycle;

import callbacks.MapReadyCallbackImpl;

import delegates.ParcelCodec;

import proxy.ProxyBase;

import tasks.MetaLoadTask;

import tracking.Analytics;

import util.TimeFormat;

public class MainActivity extends FragmentActivity
        implements OnMapReadyCallback, StepListener, SharedPreferences.OnSharedPreferenceChangeListener {

    public static final int DEFAULT_FLAGS = 0;

    /* view data */

    public SharedPreferences preferences;
    /**
     * Text in the drawer header; it is set in onCreate and rewritten with the meta data's
     * last-modified time on each step change.
     */
    public TextView lastUpdateView;
    public TimeControlsFragment controlsFragment;

    /* Model */

    public final HttpHandlerImpl dataLoadListener = new HttpHandlerImpl();
    /**
     * Holds the current step and its meta provider; the activity and controlsFragment are on its
     * listeners list and are called when the step changes.
     */
    public StepController selectionInfo;
    public FcooApiClient apiClient;

    /* Map */

    public GoogleMap map;
    /**
     * Cache of overlays already added to the map, keyed by the id computed in updateOverlays, so
     * each layer and step pair is added only once.
     */
    public final ArrayMap<Integer, TileOverlay> tileOverlays;
    /**
     * Created once here and passed to the map at the end of every updateOverlays call that runs
     * with a map.
     */
    public final ActivityCallback mapLoadedCallback;

    public MainActivity() {
        tileOverlays = new ArrayMap<>();
        mapLoadedCallback = new ActivityCallback(22, this);
    }

    @Override
    public final void onStepChanged(SelectionInfoProvider info) {
        // Every listener receives the same StepController, so the cast matches what onCreate
        // registers.
        lastUpdateView.setText(
                TimeFormat.format(this, ((StepController) info).metaProvider.getLastModified().getTime()));
        this.updateOverlays();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();

        // The back key is consumed on both down and up, but onBackPressed runs only on up, so one
        // press closes the drawer or leaves exactly once.
        if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (action == KeyEvent.ACTION_UP) {
                    onBackPressed();
                }
                return true;
            }
        }

        Context applicationContext = getApplicationContext();
        // Volume-key stepping is on unless the preference is set to false. When it is off, volume
        // keys get the default handling.
        boolean volumeButtonAction = applicationContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext), Context.MODE_PRIVATE).getBoolean(getString(R.string.preference_volume_button_action_key), true);
        if (!volumeButtonAction) {
            return super.dispatchKeyEvent(event);
        }

        // Volume keys are consumed on down as well as up, so the system volume does not change;
        // the step moves only on up, giving one step per press.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_UP) {
                    controlsFragment.advance(-1);
                    Analytics.logEvent(this, "volume_button_down", "down");
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_UP) {
                    controlsFragment.advance(1);
                    Analytics.logEvent(this, "volume_button_up", "up");
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        View openDrawer = drawer.findDrawerWithGravity(Gravity.START);
        // The start drawer is closed if it is open; otherwise back falls through to the default
        // handling.
        if (openDrawer != null && DrawerLayout.isDrawerOpen(openDrawer)) {
            View view = drawer.findDrawerWithGravity(Gravity.START);
            if (view != null) {
                drawer.closeDrawer(view);
                return;
            } else {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_wrapper);
        // The controls fragment is looked up right after setContentView because the steps below
        // write its slider and provider fields directly.
        controlsFragment = (TimeControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_controls);
        FirebaseAnalytics.getInstance(this);

        /* Model */

        this.selectionInfo = new StepController(new DkMeta.HarmonieMeta());
        Context context = getApplicationContext();
        this.preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
        String lastResponseData = preferences.getString("META_JSON_LAST_RESPONSE", "");
        this.apiClient = new FcooApiClient(this.dataLoadListener, this.selectionInfo);
        // The cached meta JSON is parsed before the saved step is restored and before the slider
        // maximum is read, so both use the cached meta data rather than nothing.
        apiClient.setAndParseData(lastResponseData);
        // With no saved step, the controller keeps the step it already has.
        int lastKnownStep = preferences.getInt("STEP_VALUE", this.selectionInfo.step);
        selectionInfo.setStep(lastKnownStep);

        TimeControlsFragment fragment = controlsFragment;
        fragment.selectionInfoProvider = selectionInfo;
        fragment.slider.setMax(selectionInfo.metaProvider.getMaxStep());
        fragment.slider.setProgress(selectionInfo.step);

        // The activity is registered before the fragment, so onStepChanged updates the overlays
        // before the fragment is told of the change.
        selectionInfo.listeners.add(this);
        selectionInfo.listeners.add(controlsFragment);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_forecast_map);
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");  // Should only call getMapAsync with Main Thread
        MapFragmentLifecycle lifecycle = mapFragment.mapLifecycle;
        MapFragmentDelegate delegate = lifecycle.delegate;
        if (delegate != null) {
            // The map is created already: hand the callback to its remote delegate
            try {
                ProxyBase remote = delegate.remote;
                // The wrapper carries this activity to the map so that its onMapReady is called
                // once the map exists.
                MapReadyCallbackImpl callback = new MapReadyCallbackImpl(this);
                Parcel parcel = remote.obtainRequest();
                ParcelCodec.writeBinder(parcel, callback);
                remote.transactVoid(parcel, 12);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            // Otherwise the callback waits until the map is created
            lifecycle.pendingCallbacks.add(this);
        }

        lastUpdateView = findViewById(R.id.drawer_header_last_update);
        ImageButton drawerButton = findViewById(R.id.btn_show_drawer);
        drawerButton.setOnClickListener((e) -> ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(Gravity.START));
    }

    @Override
    public final void onPause() {
        // The listener is removed before the step is written, so the activity's own writes to the
        // same preferences do not reach onSharedPreferenceChanged.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("STEP_VALUE", selectionInfo.step);

        // The timestamp of the step is stored beside the step index, so a later reader can tell
        // which forecast time the saved step meant.
        edit.putLong("STEP_TIME_STAMP", selectionInfo.metaProvider.getTimestampForStep(selectionInfo.step));

        // Camera values are saved only once a map has been received; before that, only the step
        // keys are written.
        if (this.map != null) {
            CameraPosition cp;
            // Reads the current camera position from the map's remote delegate
            try {
                ProxyBase proxy = this.map.delegate;
                Parcel parcel = proxy.transactForReply(proxy.obtainRequest(), 1);
                cp = parcel.readInt() == 0 ? null : CameraPosition.CREATOR.createFromParcel(parcel);
                parcel.recycle();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            edit.putFloat("MAP_ZOOM", cp.zoom);
            // SharedPreferences has no double type, so latitude and longitude are stored as their
            // raw long bit patterns and must be read back with Double.longBitsToDouble.
            edit.putLong("MAP_LOCATION_LATITUDE", Double.doubleToRawLongBits(cp.target.latitude));
            edit.putLong("MAP_LOCATION_LONGITUDE", Double.doubleToRawLongBits(cp.target.longitude));
            edit.putFloat("MAP_TILT", cp.tilt);
            edit.putFloat("MAP_BEARING", cp.bearing);
        }

        // apply writes the edits asynchronously, so onPause does not wait on disk.
        edit.apply();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        GoogleApiAvailability instance = GoogleApiAvailability.INSTANCE;
        int success = instance.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // A result other than zero shows the Play Services error dialog, but resuming continues
        // either way.
        if (success != 0) {
            instance.showErrorDialogFragment(this, success, 0, null);
        }
        // The result is not checked: with no network the dialog is shown and the reload below is
        // still started.
        ensureNetwork();
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        // Registration here pairs with the unregistration in onPause, so preference changes are
        // handled only while the activity is in the foreground.
        this.refreshOverlays();

        // With no overlay chosen yet, the wind-speed option is the default, the same one
        // updateOverlays falls back to.
        String overlayType = this.preferences.getString(this.getString(R.string.option_color_overlay_key), this.getString(R.string.option_forecast_group_WIND_SPEED));
        Analytics.logEvent(this.getBaseContext(), "forecast_main_group_on_resume", overlayType);
        new MetaLoadTask(this, apiClient).execute(DkMeta.HarmonieMeta.class);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The method reacts to only three keys: the color overlay choice and the cloud-cover and
        // sea-level-pressure options; any other preference change is ignored.
        if (key.equals(this.getString(R.string.option_color_overlay_key))
                || key.equals(this.getString(R.string.option_forecast_group_TOTAL_CLOUD_COVER))
                || key.equals(this.getString(R.string.option_forecast_group_SEA_LEVEL_PRESSURE))) {
            this.updateOverlays();
            // For the color overlay key the chosen overlay name is logged, falling back to the key
            // itself; for the other two keys the key is logged.
            String value = key.equals(this.getString(R.string.option_color_overlay_key)) ?
                    this.preferences.getString(key, key) : key;
            Analytics.logEvent(this, "forecast_overlay_changed", value);
        }
    }

    /**
     * Sends the same request to the remote delegate of every cached overlay; entries whose overlay
     * is null are skipped.
     */
    public final void refreshOverlays() {
        ArrayMap<Integer, TileOverlay> overlays = this.tileOverlays;
        Iterator<Integer> keys = overlays.keySet().iterator();

        while (keys.hasNext()) {
            int key = keys.next();
            TileOverlay overlay = overlays.getOrDefault(key, null);
            if (overlay != null) {
                try {
                    ProxyBase proxy = overlay.delegate;
                    proxy.transactVoid(proxy.obtainRequest(), 2);
                } catch (RemoteException e) {
                    // A RemoteException from the map process is rethrown unchecked, so it is not
                    // swallowed here.
                    throw new RuntimeRemoteException(e);
                }
            }
        }
    }

    /**
     * Returns true only when an active network exists and is in the CONNECTED state; otherwise it
     * logs a select_content event and shows a new dialog on each call.
     */
    public final boolean ensureNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && NetworkInfo.State.CONNECTED == activeNetInfo.getState()) {
            return true;
        }

        Bundle bundle = new Bundle();
        bundle.putString("item_id", "show_dialog");
        bundle.putString("content_type", "no_network");
        FirebaseAnalytics.getInstance(this).logEvent("select_content", bundle);
        (new NetworkDisabledDialogFragment()).show(getSupportFragmentManager(), "NetworkDisabledDialogFragment");
        return false;
    }

    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            // A true argument hides the spinner and refreshes the time label for the current step.
            findViewById(R.id.state_spinner).setVisibility(View.GONE);
            TimeControlsFragment fragment = controlsFragment;
            StepController provider = (StepController) fragment.selectionInfoProvider;
            // The label shows the timestamp the meta provider gives for the fragment's current
            // step, formatted with the fragment view's context.
            long time = provider.metaProvider.getTimestampForStep(provider.step);
            fragment.setTimeText(TimeFormat.format(fragment.fragmentView.getContext(), time));
            fragment.timeTextView.setBackgroundResource(R.drawable.rounded_corners);
        } else {
            // A false argument shows the spinner and leaves the time label as it is.
            findViewById(R.id.state_spinner).setVisibility(View.VISIBLE);
        }
    }

    public final void updateOverlays() {
        // With no map yet, nothing is added or changed.
        if (this.map != null) {
            String overlayPref = this.getString(R.string.option_color_overlay_key);
            String overlayType = this.preferences.getString(overlayPref, this.getString(R.string.option_forecast_group_WIND_SPEED));

            // Exactly one layer, the one whose enum name matches the chosen overlay, is made
            // visible by this loop; all others are hidden.
            for (LayerSpec layer : LayerSpec.values()) {
                layer.setVisible(layer.name().equals(overlayType));
            }

            String cloudCover = this.getString(R.string.option_forecast_group_TOTAL_CLOUD_COVER);
            // Cloud cover is then set from its own boolean preference, so it can be shown
            // alongside the chosen overlay or hidden even if it was the chosen one.
            LayerSpec.cloudCover.setVisible(preferences.getBoolean(cloudCover, false));

            for (LayerSpec layer : LayerSpec.values()) {
                if (layer.isVisible()) {
                    // One overlay per layer and step, keyed by layer position and step
                    int overlayId = layer.ordinal() * 200 + 200 + selectionInfo.step;
                    if (!this.tileOverlays.containsKey(overlayId)) {
                        // A new tile provider is built for this layer and the current step only
                        // when the pair has no cached overlay yet.
                        TileProvider tileProvider = FcooTileProviderFactory.getFcooWmsTileProvider(this, selectionInfo, layer);
                        TileOverlayOptions options = new TileOverlayOptions();
                        options.visible = true;
                        options.tileProvider(tileProvider);
                        float alpha = layer.getTransparency();
                        // A transparency outside 0 to 1 makes checkArgument throw
                        // IllegalArgumentException before the overlay is added.
                        Preconditions.checkArgument(alpha >= 0.0F && alpha <= 1.0F, "Transparency must be in the range [0..1]");
                        options.transparency = alpha;
                        options.zIndex = overlayId;

                        TileOverlay overlay = map.addTileOverlay(options);
                        // Overlays are only ever added to the cache here; ones for other steps or
                        // hidden layers stay on the map.
                        this.tileOverlays.put(overlayId, overlay);
                    }
                }
            }

            // The callback is set after the new overlays are added, so it is called once the map
            // has loaded them.
            map.setOnMapLoadedCallback(this.mapLoadedCallback);
        }
    }

}
