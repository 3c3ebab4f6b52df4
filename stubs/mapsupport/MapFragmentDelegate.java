// Stand-in for Play services' map fragment delegate: holds the proxy of the renderer's fragment.
package mapsupport;

import maps.MapFragmentProxy;

public final class MapFragmentDelegate {
    public final MapFragmentProxy remote;

    public MapFragmentDelegate(MapFragmentProxy remote) {
        this.remote = remote;
    }
}
