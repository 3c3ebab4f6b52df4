/*
 * Wraps a binder as a client proxy for the maps camera update factory delegate interface.
 */
package maps;

import android.os.IBinder;

import proxy.ProxyBase;

public final class CameraUpdateFactoryProxy extends ProxyBase {

    public CameraUpdateFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 2);
    }
}
