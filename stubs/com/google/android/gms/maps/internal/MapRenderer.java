// Stand-in for the Play services map renderer: the far side of the map binder calls, keeping camera, padding and tile overlays.
package com.google.android.gms.maps.internal;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import binder.StubBase;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlayOptions;

import delegates.ParcelCodec;

import java.util.ArrayList;
import java.util.HashMap;

import overlays.TileProviderBinder;

import proxy.ProxyBase;

public final class MapRenderer {
    private MapRenderer() {
    }

    /** Posts a call of code 1 on a callback binder to the main thread, with an optional binder argument. */
    static void postCallback(IBinder callback, String descriptor, IBinder arg, Runnable before) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (before != null) before.run();
                ProxyBase proxy = new ProxyBase(callback, descriptor, 1);
                Parcel data = proxy.obtainRequest();
                if (arg != null) data.writeStrongBinder(arg);
                proxy.transactVoid(data, 1);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Code 7 wraps a CameraPosition as a camera update. */
    public static final class CameraUpdateFactoryBinder extends StubBase {
        public CameraUpdateFactoryBinder() {
            super("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 1);
        }

        @Override
        public boolean onTransact(int code, Parcel in, Parcel out) {
            if (code != 7) return false;
            CameraPosition position = in.readInt() == 0 ? null : CameraPosition.CREATOR.createFromParcel(in);
            out.writeNoException();
            out.writeStrongBinder(ObjectWrapper.wrap(position).asBinder());
            return true;
        }
    }

    /** The map fragment: code 12 hands its map to a ready callback. */
    public static final class FragmentBinder extends StubBase {
        public final MapBinder map = new MapBinder();

        public FragmentBinder() {
            super("com.google.android.gms.maps.internal.IMapFragmentDelegate", 1);
        }

        @Override
        public boolean onTransact(int code, Parcel in, Parcel out) {
            if (code != 12) return false;
            postCallback(in.readStrongBinder(), "com.google.android.gms.maps.internal.IOnMapReadyCallback", map, null);
            out.writeNoException();
            return true;
        }
    }

    /** The map: 1 camera position, 5 move camera, 13 add tile overlay, 39 padding, 42 map-loaded callback. */
    public static final class MapBinder extends StubBase {
        public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        /** Left, top, right, bottom. */
        public final int[] padding = new int[4];
        public final ArrayList<OverlayBinder> overlays = new ArrayList<>();

        MapBinder() {
            super("com.google.android.gms.maps.internal.IGoogleMapDelegate", 1);
        }

        @Override
        public boolean onTransact(int code, Parcel in, Parcel out) {
            switch (code) {
                case 1:
                    out.writeNoException();
                    ParcelCodec.writeParcelable(out, camera);
                    return true;
                case 5:
                    camera = (CameraPosition) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(in.readStrongBinder()));
                    break;
                case 13:
                    OverlayBinder overlay = new OverlayBinder(in.readInt() == 0 ? null : TileOverlayOptions.CREATOR.createFromParcel(in));
                    overlays.add(overlay);
                    out.writeNoException();
                    out.writeStrongBinder(overlay);
                    return true;
                case 39:
                    for (int i = 0; i < 4; i++) padding[i] = in.readInt();
                    break;
                case 42:
                    IBinder callback = in.readStrongBinder();
                    // Loads the tile under the camera for each visible overlay, then tells the callback.
                    if (callback != null) postCallback(callback, "com.google.android.gms.maps.internal.IOnMapLoadedCallback", null, () -> {
                        for (OverlayBinder o : overlays) {
                            if (o.visible) o.load(camera);
                        }
                    });
                    break;
                default:
                    return false;
            }
            out.writeNoException();
            return true;
        }
    }

    /** A tile overlay: 2 clears its tile cache, 6 sets it visible. */
    public static final class OverlayBinder extends StubBase {
        public final IBinder source;
        public boolean visible;
        public final float transparency;
        public final float zIndex;
        /** Tiles loaded so far, by "zoom/x/y" (null when the source had none). */
        public final HashMap<String, byte[]> tiles = new HashMap<>();

        OverlayBinder(TileOverlayOptions settings) {
            super("com.google.android.gms.maps.model.internal.ITileOverlayDelegate", 1);
            source = settings.source;
            visible = settings.visible;
            transparency = settings.transparency;
            zIndex = settings.zIndex;
        }

        @Override
        public boolean onTransact(int code, Parcel in, Parcel out) {
            if (code == 2) {
                tiles.clear();
            } else if (code == 6) {
                visible = in.readInt() != 0;
            } else {
                return false;
            }
            out.writeNoException();
            return true;
        }

        /** Asks the tile source for the web-mercator tile under the camera, unless already loaded. */
        void load(CameraPosition camera) {
            // Requests only the one tile that holds the camera target, at the zoom cut down to a
            // whole number; the Play services renderer fetches every tile that covers the visible
            // map.
            int zoom = (int) camera.zoom;
            int n = 1 << zoom;
            double lat = Math.toRadians(camera.target.latitude);
            int x = (int) Math.floor((camera.target.longitude + 180) / 360 * n);
            int y = (int) Math.floor((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * n);
            String key = zoom + "/" + x + "/" + y;
            if (tiles.containsKey(key)) return;
            ProxyBase tileSource = new ProxyBase(source, TileProviderBinder.DESCRIPTOR, 1);
            Parcel data = tileSource.obtainRequest();
            data.writeInt(x);
            data.writeInt(y);
            data.writeInt(zoom);
            try {
                Parcel reply = tileSource.transactForReply(data, 1);
                tiles.put(key, reply.createByteArray());
                reply.recycle();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
