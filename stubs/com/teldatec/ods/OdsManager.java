// Stand-in for the OdsManager of the maker's in-house HTTP client com.teldatec.ods (not available).
package com.teldatec.ods;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends each call on a background thread as an HTTP POST to the base URL (Java system property
 * "ods.baseUrl", read at send time) followed by the request's target, with the JSON body
 * {"map": {…}, "listOfMap": [{…}, …]}. The answer must be a JSON array or object; the listener
 * is told on the main thread.
 */
public class OdsManager {
    public static final String BASE_URL_PROPERTY = "ods.baseUrl";

    private static final OdsManager INSTANCE = new OdsManager();

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ods-call");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicInteger lastRequestId = new AtomicInteger();

    public static OdsManager getInstance() {
        return INSTANCE;
    }

    public void send(Context context, OdsCall call) {
        int requestId = lastRequestId.incrementAndGet();
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        executor.execute(() -> {
            Object data = null;
            String failure = null;
            try {
                if (baseUrl == null || baseUrl.isEmpty()) {
                    failure = "no ODS base URL: set the system property " + BASE_URL_PROPERTY;
                } else {
                    data = post(baseUrl, call.request);
                }
            } catch (Exception e) {
                failure = e.toString();
            }
            Object result = data;
            String error = failure;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (error == null) {
                    call.listener.onRequestSuccess(new OdsResponse(result), requestId);
                } else {
                    call.listener.onRequestError(new OdsError(error), new OdsResponse(null), requestId);
                }
            });
        });
    }

    private static Object post(String baseUrl, OdsRequest request) throws Exception {
        JSONArray listOfMap = new JSONArray();
        if (request.getListOfMap() != null) {
            for (Map<String, String> item : request.getListOfMap()) listOfMap.put(new JSONObject(item));
        }
        byte[] body = new JSONObject().put("map", new JSONObject(request.map)).put("listOfMap", listOfMap)
                .toString().getBytes(StandardCharsets.UTF_8);

        String target = request.getTarget() == null ? "" : request.getTarget();
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl.replaceAll("/+$", "") + target).openConnection();
        try {
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(30_000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) throw new Exception("HTTP " + status + " for " + target);
            Object data = new JSONTokener(readAll(connection.getInputStream())).nextValue();
            if (!(data instanceof JSONArray) && !(data instanceof JSONObject)) {
                throw new Exception("the answer to " + target + " is not a JSON array or object");
            }
            return data;
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }
}
