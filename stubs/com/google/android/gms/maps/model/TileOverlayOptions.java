// Stand-in for Play services' TileOverlayOptions: one tile overlay's settings, its tile source sent as a binder.
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import overlays.TileProviderBinder;

public final class TileOverlayOptions implements Parcelable {
    public boolean visible = true;
    public float transparency;
    public float zIndex;
    /** The tile source's binder (a TileProviderBinder in this process). */
    public IBinder source;

    public TileOverlayOptions tileProvider(TileProvider tiles) {
        source = new TileProviderBinder(tiles);
        return this;
    }

    /**
     * Writes the bare fields in a fixed order, unlike Play services, whose options are a
     * SafeParcelable with tagged fields.
     */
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

    public static final Creator<TileOverlayOptions> CREATOR = new Creator<TileOverlayOptions>() {
        @Override
        public TileOverlayOptions createFromParcel(Parcel in) {
            TileOverlayOptions s = new TileOverlayOptions();
            s.source = in.readStrongBinder();
            s.visible = in.readInt() != 0;
            s.transparency = in.readFloat();
            s.zIndex = in.readFloat();
            return s;
        }

        @Override
        public TileOverlayOptions[] newArray(int size) {
            return new TileOverlayOptions[size];
        }
    };
}
