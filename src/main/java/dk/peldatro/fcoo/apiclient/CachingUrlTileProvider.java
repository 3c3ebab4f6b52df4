/*
 * Serves map tiles to Google Maps. Each request builds a URL through the given TileUrl and maps it
 * to a cache file named by a name-based UUID of that URL. If the file exists, its bytes are
 * returned. Otherwise the URL is downloaded with 15-second connect and read timeouts, and the
 * bytes are written to that file and returned. Any IOException on the way yields null, which the
 * map takes as no tile. clearTileCache empties the same directory that tileCacheDir names.
 */
package dk.peldatro.fcoo.apiclient;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import com.google.android.gms.maps.model.TileProvider;

/**
 * Gives the tile at a URL, from the app's tile cache when it is there, else downloaded and cached.
 * A failed download gives no tile.
 */
public final class CachingUrlTileProvider implements TileProvider {
    private static final int TIMEOUT_MILLIS = 15000;

    /** Builds the URL of a tile. */
    public interface TileUrl {
        String get(int x, int y, int zoom);
    }

    private final File cacheDir;
    private final TileUrl tileUrl;

    public CachingUrlTileProvider(Context context, TileUrl tileUrl) {
        this.cacheDir = tileCacheDir(context);
        this.tileUrl = tileUrl;
    }

    private static File tileCacheDir(Context context) {
        return new File(context.getCacheDir(), "tiles");
    }

    @Override
    public byte[] getTile(int x, int y, int zoom) {
        String url = tileUrl.get(x, y, zoom);
        // The same URL always gives the same file name, so a tile for another time or box lands in
        // another file. Within this class, files are removed only by clearTileCache.
        File file = new File(cacheDir, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)) + ".png");
        try {
            if (file.isFile()) {
                return Files.readAllBytes(file.toPath());
            }
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            byte[] tile;
            try (InputStream in = connection.getInputStream()) {
                tile = in.readAllBytes();
            }
            // The directory may not exist before the first download. If the directory or the write
            // fails, the catch returns null and the downloaded bytes are dropped.
            cacheDir.mkdirs();
            Files.write(file.toPath(), tile);
            return tile;
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes every cached tile. */
    public static void clearTileCache(Context context) {
        // listFiles gives null when the directory is missing, so clearing before any tile was
        // cached does nothing.
        File[] files = tileCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
