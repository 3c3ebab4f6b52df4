// Stand-in for Play services' map fragment lifecycle helper: the delegate once made, the callbacks waiting for it.
package mapsupport;

import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;

public final class MapFragmentLifecycle {
    public MapFragmentDelegate delegate;
    public final ArrayList<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
}
