package app.weather;

/**
 * A WMS dataset on the forecast server.
 */
public interface WmsSource {
}
