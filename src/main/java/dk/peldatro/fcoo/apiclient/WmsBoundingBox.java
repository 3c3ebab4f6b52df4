package dk.peldatro.fcoo.apiclient;

import java.util.Locale;

/**
 * The EPSG:3857 bounding box of map tile (x, y, zoom), with y counted from the top.
 */
public final class WmsBoundingBox {
    /** Half the width of the Web Mercator world in metres. */
    public static final double WORLD = 20037508.34;

    public final double minX;
    public final double minY;
    public final double maxX;
    public final double maxY;

    public WmsBoundingBox(int x, int y, int zoom) {
        double size = 2 * WORLD / (1 << zoom);
        minX = -WORLD + x * size;
        maxX = minX + size;
        maxY = WORLD - y * size;
        minY = maxY - size;
    }

    /** minX,minY,maxX,maxY as WMS's BBOX takes it. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%.2f,%.2f,%.2f,%.2f", minX, minY, maxX, maxY);
    }
}
