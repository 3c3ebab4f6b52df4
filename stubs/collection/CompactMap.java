// Stand-in for AndroidX's SimpleArrayMap: the tile overlays keyed by overlay id.
package collection;

import java.util.TreeMap;

import overlays.TileOverlayHandle;

public final class CompactMap extends TreeMap<Integer, TileOverlayHandle> {
}
