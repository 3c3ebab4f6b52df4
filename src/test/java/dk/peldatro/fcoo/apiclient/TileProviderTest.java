/*
 * Checks WmsBoundingBox corners for tile coordinates, and that a forecast tile provider keeps the
 * step time it had when built. It also checks that CachingUrlTileProvider serves a cached file
 * without the network, caches downloads and gives null on failure. Finally, every legend icon and
 * the rounded-corners drawable must load with a positive width.
 */
package dk.peldatro.fcoo.apiclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.weather.LayerSpec;
import app.weather.LegendType;
import app.weather.StepController;

import dk.peldatro.fcoo.apiclient.meta.DkMeta;
import dk.peldatro.frv.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TileProviderTest {

    @Test
    public void boundingBoxesOfTiles() {
        // At zoom 0 the single tile covers the whole Web Mercator square, from minus to plus WORLD
        // on both axes.
        assertEquals("-20037508.34,-20037508.34,20037508.34,20037508.34", new WmsBoundingBox(0, 0, 0).toString());
        // zoom 2 has 4x4 tiles of 10018754.17 m; tile (1, 2) lies left of the meridian, below the equator
        assertEquals("-10018754.17,-10018754.17,0.00,0.00", new WmsBoundingBox(1, 2, 2).toString());
    }

    @Test
    public void forecastTileUrlUsesTheStepTimeWhenMade() throws Exception {
        DkMeta.HarmonieMeta meta = new DkMeta.HarmonieMeta();
        meta.windspeed.setTimeSteps(new Date[]{Date.from(Instant.parse("2026-12-16T06:00:00Z")),
                Date.from(Instant.parse("2026-12-16T07:00:00Z"))});
        StepController controller = new StepController(meta);
        controller.step = 1;
        Context context = RuntimeEnvironment.getApplication();
        // The provider is made at step 1. Moving the controller back to 0 afterwards must not
        // change the time in its URLs.
        CachingUrlTileProvider provider = FcooTileProviderFactory.getFcooWmsTileProvider(context, controller, LayerSpec.windSpeed);
        controller.step = 0;
        // The expected URL carries 07:00, the time of step 1, and the whole-world box of tile
        // (0,0,0). The styles text is percent-encoded.
        String url = "https://wms.fcoo.dk/webmap/v2/data/VNETCDF/DMI/HARMONIE/DMI_NEA_MAPS_v005C.ncv.wms"
                + "?SERVICE=WMS&REQUEST=GetMap&VERSION=1.3.0&LAYERS=windspeed"
                + "&STYLES=plot_method%3Dcontourf%3Blegend%3DWind_ms_BGYRP_11colors_1.1&FORMAT=image/png"
                + "&TRANSPARENT=TRUE&CRS=EPSG:3857&BBOX=-20037508.34,-20037508.34,20037508.34,20037508.34"
                + "&WIDTH=256&HEIGHT=256&TIME=2026-12-16T07:00:00Z";
        // a tile cached under exactly that URL comes back without the network
        File cached = new File(context.getCacheDir(), "tiles/" + UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)) + ".png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{7});
        // The single-byte file stored under the URL's name-based UUID comes back as is, which
        // proves the provider built exactly this URL.
        assertArrayEquals(new byte[]{7}, provider.getTile(0, 0, 0));
    }

    @Test
    public void tilesAreCachedUntilCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = File.createTempFile("tile", ".png");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        // The tile URL is a file URI with the tile coordinates as its query, so each tile gets its
        // own cache name while all read the same file.
        CachingUrlTileProvider provider = new CachingUrlTileProvider(context, (x, y, zoom) -> source.toURI() + "?" + x + "/" + y + "/" + zoom);

        assertArrayEquals(new byte[]{1, 2, 3}, provider.getTile(1, 2, 3));  // downloaded and cached
        // With the source deleted, only the cache can answer the next call.
        source.delete();
        assertArrayEquals(new byte[]{1, 2, 3}, provider.getTile(1, 2, 3));  // from the cache, the source is gone
        // Tile (2,2,3) has another URL and no cache entry, and the source is gone, so the read
        // fails and gives null.
        assertNull(provider.getTile(2, 2, 3));  // not cached, download fails: no tile

        CachingUrlTileProvider.clearTileCache(context);
        // With the cache emptied and the source gone, even the tile served before returns null.
        assertNull(provider.getTile(1, 2, 3));
    }

    @Test
    public void legendsAndRoundedCornersLoad() {
        Context context = RuntimeEnvironment.getApplication();
        // NONE is skipped, and every other legend must load a drawable with positive intrinsic
        // width.
        for (LegendType legend : LegendType.values()) {
            if (legend != LegendType.NONE) {
                assertTrue(legend.name(), context.getDrawable(legend.iconResId).getIntrinsicWidth() > 0);
            }
        }
        assertTrue(context.getDrawable(R.drawable.rounded_corners).getIntrinsicWidth() > 0);
    }
}
