/*
 * Wraps a binder as a client proxy for the maps map fragment delegate interface.
 */
package maps;

import android.os.IBinder;

import proxy.ProxyBase;

public final class MapFragmentProxy extends ProxyBase {

    public MapFragmentProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 2);
    }
}
