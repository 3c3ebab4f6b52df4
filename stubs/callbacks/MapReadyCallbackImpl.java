// Stand-in for Play services' map-ready callback binder: keeps the object told when the map is ready.
package callbacks;

import maps.MapReadyCallbackStub;

public final class MapReadyCallbackImpl extends MapReadyCallbackStub {
    public final Object target;

    public MapReadyCallbackImpl(Object target) {
        this.target = target;
    }
}
