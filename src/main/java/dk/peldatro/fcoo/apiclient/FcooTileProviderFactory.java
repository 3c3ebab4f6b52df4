package dk.peldatro.fcoo.apiclient;

import android.content.Context;

import app.weather.LayerSpec;
import app.weather.StepController;

/**
 * Tile providers for the forecast layers and for the base map's background, foreground and
 * coastline layers, all served by the forecast WMS server.
 */
public final class FcooTileProviderFactory {
    /** The static dataset holding the base map's layers. */
    public static final String BASE_MAP_PATH = "static/basemap.wms";

    private FcooTileProviderFactory() {
    }

    /** Tiles of the layer at the controller's step as it is now. */
    public static CachingUrlTileProvider getFcooWmsTileProvider(Context context, StepController controller, LayerSpec layer) {
        long time = controller.metaProvider.getTimestampForStep(controller.step);
        return new CachingUrlTileProvider(context, (x, y, zoom) -> layer.buildUrl(new WmsBoundingBox(x, y, zoom), time));
    }

    public static CachingUrlTileProvider getFcooBackgroundMapTileProvider(Context context) {
        return baseMap(context, "background");
    }

    public static CachingUrlTileProvider getFcooForegroundMapTileProvider(Context context) {
        return baseMap(context, "foreground");
    }

    public static CachingUrlTileProvider getFcooForegroundCoastlineTileProvider(Context context) {
        return baseMap(context, "coastline");
    }

    private static CachingUrlTileProvider baseMap(Context context, String layer) {
        return new CachingUrlTileProvider(context,
                (x, y, zoom) -> LayerSpec.getMapUrl(BASE_MAP_PATH, layer, "", new WmsBoundingBox(x, y, zoom)));
    }
}
