/*
 * Handles the map-ready binder callback. On transaction code 1 it wraps the incoming map delegate
 * binder, stores a GoogleMap on the MainActivity and sets up the map. It restores the last camera
 * position from the default shared preferences and turns it into a camera update through the
 * static CameraUpdateFactory delegate. That update goes to the map delegate, and then background,
 * foreground and coastline tile overlays are added at rising z-indices. Last, it registers the
 * activity's map-loaded callback, which toggles the layer overlays that sit between those
 * z-indices. CameraUpdateFactory.delegate must already be set, and the stub must be a
 * MapReadyCallbackImpl whose target is a MainActivity.
 */
package maps;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.preference.PreferenceManager;

import binder.StubBase;

import callbacks.MapReadyCallbackImpl;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

import delegates.ParcelCodec;

import dk.peldatro.fcoo.apiclient.FcooTileProviderFactory;
import dk.peldatro.fcoo.ui.activity.MainActivity;

import proxy.ProxyBase;

public abstract class MapReadyCallbackStub extends StubBase {

    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 1);
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        if (code != 1) return false;

        GoogleMapProxy googleMap;
        IBinder binder = in.readStrongBinder();
        if (binder == null) {
            googleMap = null;
        } else {
            // When the binder lives in this process, queryLocalInterface returns the local object,
            // which is reused if it is already a GoogleMapProxy; otherwise a new proxy wraps the
            // binder.
            IInterface instance = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            googleMap = instance instanceof GoogleMapProxy ? (GoogleMapProxy) instance : new GoogleMapProxy(binder);
        }

        // The callback carries only the binder, so any bytes left unread mean a mismatched parcel
        // and abort the call with an exception.
        int dataAvail = in.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }

        MapReadyCallbackImpl readyCallback = ((MapReadyCallbackImpl) this);


        final GoogleMap map = new GoogleMap(googleMap);

        final MainActivity mainActivity = (MainActivity) readyCallback.target;

        mainActivity.map = map;

        Context applicationContext = mainActivity.getApplicationContext();
        // Opens the same file PreferenceManager uses by default and keeps it on the activity,
        // because the reads below go through that field.
        mainActivity.preferences = applicationContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext), Context.MODE_PRIVATE);

        // Restore the last camera position
        double lastLatitude = Double.longBitsToDouble(
                mainActivity.preferences.getLong("MAP_LOCATION_LATITUDE", Double.doubleToLongBits(55.8))
        );

        // Latitude and longitude are kept as the raw bits of a double in a long, since
        // SharedPreferences has no double getter; with nothing saved they default to 55.8 and 9.2.
        double lastLongitude = Double.longBitsToDouble(
                mainActivity.preferences.getLong("MAP_LOCATION_LONGITUDE", Double.doubleToLongBits(9.2))
        );

        float lastZoom = mainActivity.preferences.getFloat("MAP_ZOOM", 5.0f);
        float lastBearing = mainActivity.preferences.getFloat("MAP_BEARING", 0.0f);
        float lastTilt = mainActivity.preferences.getFloat("MAP_TILT", 0.0f);

        // CameraPosition takes tilt before bearing, the reverse of the order in which they were
        // read.
        CameraPosition lastPosition = new CameraPosition(
                new LatLng(lastLatitude, lastLongitude),
                lastZoom,
                lastTilt,
                lastBearing
        );

        IObjectWrapper cameraUpdate;
        try {
            ProxyBase factory = CameraUpdateFactory.delegate;
            // Throws if the static factory delegate has not been set before the map becomes ready.
            Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
            Parcel data = factory.obtainRequest();
            ParcelCodec.writeParcelable(data, lastPosition);
            Parcel reply = factory.transactForReply(data, 7);
            // The reply holds the camera update as a binder, which is wrapped as an IObjectWrapper
            // before the reply parcel is recycled.
            cameraUpdate = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            Preconditions.checkNotNull(cameraUpdate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        try {
            ProxyBase delegate = mainActivity.map.delegate;
            Parcel data = delegate.obtainRequest();
            ParcelCodec.writeBinder(data, cameraUpdate);
            // Sends the wrapped camera update to the map delegate before any overlay is added.
            delegate.transactVoid(data, 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        try {
            ProxyBase delegate = mainActivity.map.delegate;
            Parcel data = delegate.obtainRequest();
            data.writeInt(0);
            data.writeInt(100);
            data.writeInt(0);
            data.writeInt(0);
            delegate.transactVoid(data, 39);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // Background map tiles
        TileProvider backgroundTileProvider = FcooTileProviderFactory.getFcooBackgroundMapTileProvider(mainActivity);
        TileOverlayOptions backgroundOptions = new TileOverlayOptions();
        backgroundOptions.tileProvider(backgroundTileProvider);
        backgroundOptions.visible = true;
        // These z-indices must stay in step with the layer bands set when the map finishes
        // loading. With step 0, ordinals 0 to 9 give 200 to 2000, so those layers draw above or
        // level with this background and below the foreground at 2200.
        backgroundOptions.zIndex = 200;
        // The map draws higher z-indices on top, so the stacking comes from these values and not
        // from the order of the addTileOverlay calls.
        mainActivity.map.addTileOverlay(backgroundOptions);

        // Foreground map tiles
        TileProvider tileProvider = FcooTileProviderFactory.getFcooForegroundMapTileProvider(mainActivity);
        TileOverlayOptions foregroundOptions = new TileOverlayOptions();
        foregroundOptions.tileProvider(tileProvider);
        foregroundOptions.visible = true;
        // A nonzero step shifts every layer band up, so with step 200 ordinal 9 reaches 2200 and
        // draws level with this foreground.
        foregroundOptions.zIndex = 2200;
        mainActivity.map.addTileOverlay(foregroundOptions);

        // Coastline tiles
        TileProvider tileProviderCoast = FcooTileProviderFactory.getFcooForegroundCoastlineTileProvider(mainActivity);
        TileOverlayOptions coastlineOptions = new TileOverlayOptions();
        coastlineOptions.tileProvider(tileProviderCoast);
        coastlineOptions.visible = true;
        // The coastline sits at 3200, above the foreground at 2200 and above every layer band up
        // to ordinal 14 at step 0.
        coastlineOptions.zIndex = 3200;
        mainActivity.map.addTileOverlay(coastlineOptions);

        // Update the overlays once the map has loaded
        mainActivity.map.setOnMapLoadedCallback(mainActivity.mapLoadedCallback);

        out.writeNoException();
        return true;
    }
}
