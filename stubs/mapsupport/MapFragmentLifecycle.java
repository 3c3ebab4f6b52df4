// Stand-in for Play services' map fragment lifecycle helper: the delegate once made, the callbacks waiting for it.
package mapsupport;

import java.util.ArrayList;

public final class MapFragmentLifecycle {
    public MapFragmentDelegate delegate;
    public final ArrayList<MapReadyCallback> pendingCallbacks = new ArrayList<>();
}
