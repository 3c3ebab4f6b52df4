// Stand-in for Play services' TileOverlayOptions: one tile overlay's settings, its tile source sent as a binder.
package overlays;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class TileOverlaySettings implements Parcelable {
    public boolean visible = true;
    public float transparency;
    public float zIndex;
    /** The tile source's binder (a TileSourceBinder in this process). */
    public IBinder source;

    public TileOverlaySettings tileSource(TileSource tiles) {
        source = new TileSourceBinder(tiles);
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(source);
        out.writeInt(visible ? 1 : 0);
        out.writeFloat(transparency);
        out.writeFloat(zIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TileOverlaySettings> CREATOR = new Creator<TileOverlaySettings>() {
        @Override
        public TileOverlaySettings createFromParcel(Parcel in) {
            TileOverlaySettings s = new TileOverlaySettings();
            s.source = in.readStrongBinder();
            s.visible = in.readInt() != 0;
            s.transparency = in.readFloat();
            s.zIndex = in.readFloat();
            return s;
        }

        @Override
        public TileOverlaySettings[] newArray(int size) {
            return new TileOverlaySettings[size];
        }
    };
}
