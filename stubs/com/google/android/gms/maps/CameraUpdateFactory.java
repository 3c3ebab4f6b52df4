// Stand-in for Play services' CameraUpdateFactory: the factory proxy, set when the map starts.
package com.google.android.gms.maps;

import maps.CameraUpdateFactoryProxy;

public final class CameraUpdateFactory {
    public static CameraUpdateFactoryProxy delegate;

    private CameraUpdateFactory() {
    }
}
