/*
 * Wraps a binder as a client proxy for the maps Google Map delegate interface.
 */
package maps;

import android.os.IBinder;

import proxy.ProxyBase;

public final class GoogleMapProxy extends ProxyBase {

    public GoogleMapProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 2);
    }
}
