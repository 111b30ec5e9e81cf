// Stand-in for the hair colour catalogue server behind MFEHairCMS (not available): answers from
// the catalogue in stubs/resources/cms/catalogue.json (loaded from the classpath), on loopback only.
package com.selverel.hairtracker.cms.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * GET /catalogue?brand=…&country=…&service=…: the brand's products sold in that country (or
 * everywhere, "GLOBAL") for that service, as a JSON array whose swatch image URLs point at this
 * server; 404 for a brand the catalogue does not know, 400 without brand or service.
 * GET /swatches/{upc}.png: the product's swatch, a square of its colour.
 * Run: java … com.selverel.hairtracker.cms.server.CmsStandInServer [port] (default 8781; 0 picks a free port).
 */
public class CmsStandInServer {
    private static final Gson GSON = new Gson();

    private final JsonArray products;
    private HttpServer server;
    private String baseUrl;

    public CmsStandInServer() {
        try (InputStreamReader reader = new InputStreamReader(
                CmsStandInServer.class.getResourceAsStream("/cms/catalogue.json"), StandardCharsets.UTF_8)) {
            products = GSON.fromJson(reader, JsonArray.class);
        } catch (IOException e) {
            throw new IllegalStateException("cms/catalogue.json missing", e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new CmsStandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8781);
        System.out.println("Catalogue stand-in listening on http://127.0.0.1:" + port + " (set cms.baseUrl to it)");
    }

    /** Starts listening on 127.0.0.1 and returns the port (the chosen one when port is 0). */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/catalogue", this::catalogue);
        server.createContext("/swatches/", this::swatch);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void catalogue(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String brand = query.get("brand"), country = query.getOrDefault("country", "GLOBAL"), service = query.get("service");
        if (brand == null || service == null) {
            send(exchange, 400, "application/json", "{\"error\":\"brand and service are required\"}");
            return;
        }
        boolean brandKnown = false;
        JsonArray answer = new JsonArray();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            if (!product.get("brand").getAsString().equals(brand)) continue;
            brandKnown = true;
            if ((has(product, "countries", "GLOBAL") || has(product, "countries", country)) && has(product, "services", service)) {
                JsonObject copy = product.deepCopy();
                copy.addProperty("swatchImageUrl", baseUrl + "/swatches/" + product.get("upc").getAsString() + ".png");
                answer.add(copy);
            }
        }
        if (!brandKnown) {
            send(exchange, 404, "application/json", "{\"error\":\"unknown brand\"}");
            return;
        }
        send(exchange, 200, "application/json", GSON.toJson(answer));
    }

    private void swatch(HttpExchange exchange) throws IOException {
        String upc = exchange.getRequestURI().getPath().replaceFirst("^/swatches/", "").replaceFirst("\\.png$", "");
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("upc").getAsString().equals(upc)) {
                String color = product.getAsJsonArray("looks").get(0).getAsJsonObject().get("color").getAsString();
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D graphics = image.createGraphics();
                graphics.setColor(Color.decode(color));
                graphics.fillRect(0, 0, 64, 64);
                graphics.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
                return;
            }
        }
        send(exchange, 404, "text/plain", "no such swatch");
    }

    private static boolean has(JsonObject product, String list, String value) {
        for (JsonElement element : product.getAsJsonArray(list)) {
            if (element.getAsString().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
