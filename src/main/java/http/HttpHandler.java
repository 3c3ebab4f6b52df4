package http;

/**
 * Handles the app's HTTP reads; FcooApiClient is given one.
 */
public interface HttpHandler {
}
