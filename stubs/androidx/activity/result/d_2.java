// Stand-in for Play services' GoogleMap: adds tile overlays and sets the map-loaded callback through the map proxy.
package androidx.activity.result;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.q_2;

import callbacks.MapLoadedCallbackImpl;

import delegates.OverlayDelegate;
import delegates.ParcelCodec;

import maps.GoogleMapProxy;

import overlays.TileOverlayHandle;
import overlays.TileOverlaySettings;

public final class d_2 {
    public final GoogleMapProxy b;

    public d_2(GoogleMapProxy b) {
        this.b = b;
    }

    /** Adds a tile overlay and returns its handle. */
    public TileOverlayHandle f(TileOverlaySettings settings) {
        try {
            Parcel data = b.obtainRequest();
            ParcelCodec.writeParcelable(data, settings);
            Parcel reply = b.transactForReply(data, 13);
            IBinder overlay = reply.readStrongBinder();
            reply.recycle();
            return overlay == null ? null : new TileOverlayHandle(new OverlayDelegate(overlay));
        } catch (RemoteException e) {
            throw new q_2(e);
        }
    }

    /** Sets the callback run once the map has loaded its tiles. */
    public void k(m2.c_2 callback) {
        try {
            Parcel data = b.obtainRequest();
            ParcelCodec.writeBinder(data, callback == null ? null : new MapLoadedCallbackImpl(callback));
            b.transactVoid(data, 42);
        } catch (RemoteException e) {
            throw new q_2(e);
        }
    }
}
