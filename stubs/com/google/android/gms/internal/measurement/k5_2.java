// Stand-in for Play services' CameraUpdateFactory holder: the factory proxy, set when the map starts.
package com.google.android.gms.internal.measurement;

import maps.CameraUpdateFactoryProxy;

public final class k5_2 {
    public static CameraUpdateFactoryProxy a;

    private k5_2() {
    }
}
