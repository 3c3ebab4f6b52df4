// Stand-in for Play services' tile provider binder: answers the renderer's tile requests (code 1: x, y, zoom) from a TileProvider.
package overlays;

import android.os.Parcel;

import binder.StubBase;

import com.google.android.gms.maps.model.TileProvider;

public final class TileProviderBinder extends StubBase {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ITileProviderDelegate";
    private final TileProvider tiles;

    public TileProviderBinder(TileProvider tiles) {
        super(DESCRIPTOR, 1);
        this.tiles = tiles;
    }

    @Override
    public boolean onTransact(int code, Parcel in, Parcel out) {
        if (code != 1) return false;
        byte[] tile = tiles.getTile(in.readInt(), in.readInt(), in.readInt());
        out.writeNoException();
        out.writeByteArray(tile);
        return true;
    }
}
