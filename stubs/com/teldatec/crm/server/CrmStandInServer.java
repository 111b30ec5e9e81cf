// Stand-in for the CRM's REST API (not available): keeps the profiles it is sent in memory.
package com.teldatec.crm.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves on 127.0.0.1 only:
 * <ul>
 * <li>POST /profiles (a profile as JSON): stores it under a new id, answers 201 {"id": id};</li>
 * <li>PUT /profiles/{id}: replaces that profile (404 if unknown), answers 202 with a Location header,
 * the URL of the update request;</li>
 * <li>GET /requests/{n}: the status of update request n, {"id": the profile's id}, or 404.</li>
 * </ul>
 * Run: java … com.teldatec.crm.server.CrmStandInServer [port] (default 8781; 0 picks a free port).
 */
public class CrmStandInServer {
    private static final Gson GSON = new Gson();

    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = new CrmStandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8781);
        System.out.println("CRM stand-in listening on http://127.0.0.1:" + port + " (set crm.baseUrl to it)");
    }

    /** Starts listening on 127.0.0.1 and returns the port (the chosen one when port is 0). */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The stored profile with that id, or null. */
    public JsonObject profile(String id) {
        return profiles.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        int status;
        JsonObject answer = new JsonObject();
        try {
            if (method.equals("POST") && path.length == 1 && path[0].equals("profiles")) {
                String id = String.valueOf(lastId.incrementAndGet());
                profiles.put(id, readProfile(exchange));
                answer.addProperty("id", id);
                status = 201;
            } else if (method.equals("PUT") && path.length == 2 && path[0].equals("profiles") && profiles.containsKey(path[1])) {
                profiles.put(path[1], readProfile(exchange));
                String request = String.valueOf(lastId.incrementAndGet());
                requests.put(request, path[1]);
                exchange.getResponseHeaders().set("Location", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/requests/" + request);
                answer.addProperty("status", "accepted");
                status = 202;
            } else if (method.equals("GET") && path.length == 2 && path[0].equals("requests") && requests.containsKey(path[1])) {
                answer.addProperty("id", requests.get(path[1]));
                status = 200;
            } else {
                answer.addProperty("error", "not found: " + method + " " + exchange.getRequestURI().getPath());
                status = 404;
            }
        } catch (RuntimeException e) {
            answer = new JsonObject();
            answer.addProperty("error", "bad request: " + e.getMessage());
            status = 400;
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The request's JSON body; a profile needs at least an e-mail address. */
    private static JsonObject readProfile(HttpExchange exchange) throws IOException {
        JsonObject profile;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            profile = GSON.fromJson(reader, JsonObject.class);
        }
        if (profile == null || !profile.has("email")) throw new IllegalArgumentException("a profile needs an email");
        return profile;
    }
}
