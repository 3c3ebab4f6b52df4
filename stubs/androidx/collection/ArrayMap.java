// Stand-in for AndroidX's ArrayMap: a map that keeps its keys in order, as ArrayMap does for the tile overlays' ids.
package androidx.collection;

import java.util.TreeMap;

public final class ArrayMap<K, V> extends TreeMap<K, V> {
}
