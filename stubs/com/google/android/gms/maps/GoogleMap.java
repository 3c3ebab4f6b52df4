// Stand-in for Play services' GoogleMap: adds tile overlays and sets the map-loaded callback through the map proxy.
package com.google.android.gms.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callbacks.MapLoadedCallbackImpl;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import delegates.OverlayDelegate;
import delegates.ParcelCodec;

import dynamic.ActivityCallback;

import maps.GoogleMapProxy;

public final class GoogleMap {
    public final GoogleMapProxy delegate;

    public GoogleMap(GoogleMapProxy delegate) {
        this.delegate = delegate;
    }

    /** Adds a tile overlay and returns its handle. */
    public TileOverlay addTileOverlay(TileOverlayOptions settings) {
        try {
            Parcel data = delegate.obtainRequest();
            ParcelCodec.writeParcelable(data, settings);
            Parcel reply = delegate.transactForReply(data, 13);
            IBinder overlay = reply.readStrongBinder();
            reply.recycle();
            return overlay == null ? null : new TileOverlay(new OverlayDelegate(overlay));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** Sets the callback run once the map has loaded its tiles. */
    public void setOnMapLoadedCallback(ActivityCallback callback) {
        try {
            Parcel data = delegate.obtainRequest();
            ParcelCodec.writeBinder(data, callback == null ? null : new MapLoadedCallbackImpl(callback));
            delegate.transactVoid(data, 42);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
