// Stand-in for Play services' map-loaded callback binder: keeps the wrapped listener.
package callbacks;

import dynamic.ActivityCallback;

import maps.MapLoadedCallbackStub;

public final class MapLoadedCallbackImpl extends MapLoadedCallbackStub {
    public final ActivityCallback callback;

    public MapLoadedCallbackImpl(ActivityCallback callback) {
        this.callback = callback;
    }
}
