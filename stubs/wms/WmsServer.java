// Stand-in for the forecast WMS server: GetMetadata as JSON with hourly time steps, GetMap as a plain PNG per layer.
package wms;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class WmsServer {
    private final HttpServer server;
    private final Instant started = Instant.now().truncatedTo(ChronoUnit.SECONDS);
    private final int steps;

    /** Listens on a free loopback port; each layer's metadata has this many hourly steps. */
    public WmsServer(int steps) throws IOException {
        this.steps = steps;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL that the setting wms.url takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0].toUpperCase(), parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        String layers = query.getOrDefault("LAYERS", "");
        byte[] body;
        String type;
        if ("GetMetadata".equals(query.get("REQUEST"))) {
            body = metadata(layers).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if ("GetMap".equals(query.get("REQUEST"))) {
            body = map(layers, Integer.parseInt(query.get("WIDTH")), Integer.parseInt(query.get("HEIGHT")));
            type = "image/png";
        } else {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String metadata(String layers) {
        JsonObject root = new JsonObject();
        root.addProperty("last_modified", started.toString());
        Instant hour = Instant.now().truncatedTo(ChronoUnit.HOURS);
        for (String layer : layers.split(",")) {
            JsonObject item = new JsonObject();
            item.addProperty("units", "");
            item.addProperty("long_name", layer);
            JsonArray bounds = new JsonArray();
            for (int bound : new int[]{-180, -90, 180, 90}) bounds.add(bound);
            item.add("bounds", bounds);
            JsonArray time = new JsonArray();
            for (int i = 0; i < steps; i++) time.add(hour.plus(i, ChronoUnit.HOURS).toString());
            item.add("time", time);
            root.add(layer, item);
        }
        return root.toString();
    }

    private static byte[] map(String layers, int width, int height) throws IOException {
        int[] pixels = new int[width * height];
        // Every pixel gets one opaque colour taken from the hash of the LAYERS string, so a GetMap
        // answer holds no map data, unlike a real WMS server, whose GetMap draws the requested
        // layers for the requested area.
        Arrays.fill(pixels, layers.hashCode() | 0xFF000000);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
