// Stand-in for Play services' TileProvider: gives the image bytes of one map tile.
package overlays;

public interface TileSource {
    /** The tile's image bytes, or null when there is no tile. */
    byte[] getTile(int x, int y, int zoom);
}
