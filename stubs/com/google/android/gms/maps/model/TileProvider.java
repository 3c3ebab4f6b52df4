// Stand-in for Play services' TileProvider: gives the image bytes of one map tile.
package com.google.android.gms.maps.model;

public interface TileProvider {
    /** The tile's image bytes, or null when there is no tile. */
    byte[] getTile(int x, int y, int zoom);
}
