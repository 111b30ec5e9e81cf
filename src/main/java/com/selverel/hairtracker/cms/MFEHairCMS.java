/*
 * Loads the product catalogue on a single worker thread, so downloads and cache reads run one at a
 * time in the order requested. A download builds the catalogue URL from the system property and
 * the params, parses the body, writes the raw JSON to a file under the app's files directory and
 * only then publishes the parsed list. A cache load parses that same file. Both report to their
 * handler through a main-looper Handler, and getHairProducts returns the last list published by
 * either path.
 */
package com.selverel.hairtracker.cms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.cms.model.UPCSwatch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The hair colour catalogue: downloads the brand's swatches for a country and service from the
 * catalogue server (base URL in the system property "cms.baseUrl"), keeps the last answer on disk
 * and can load it back offline. Callbacks come on the main thread.
 */
public class MFEHairCMS {
    public static final String BASE_URL_PROPERTY = "cms.baseUrl";
    static final String CACHE_FILE = "MFEHairCMS/catalogue.json";

    private static final MFEHairCMS INSTANCE = new MFEHairCMS();
    private static final Gson GSON = new Gson();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the worker writes it and other threads read it; the list it holds is
     * unmodifiable.
     */
    private volatile List<UPCSwatch> hairProducts = Collections.emptyList();

    /**
     * loadCMSData reads these fields directly, and a null field becomes an empty query value.
     */
    public static class CMSParams {
        private String brandHashId;
        private String countryCode;
        private String serviceTarget;

        public String getBrandHashId() {
            return brandHashId;
        }

        public void setBrandHashId(String brandHashId) {
            this.brandHashId = brandHashId;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getServiceTarget() {
            return serviceTarget;
        }

        public void setServiceTarget(String serviceTarget) {
            this.serviceTarget = serviceTarget;
        }
    }

    /**
     * onLoadCMSCompleted is only called with true; every failure goes to onLoadCMSError instead.
     */
    public interface LoadCMSCompletionHandler {
        void onLoadCMSCompleted(boolean success);

        void onLoadCMSError(MFEHairCMSException error);
    }

    public interface LoadCacheCompletionHandler {
        void onLoadCacheCompleted();

        void onLoadCacheError(MFEHairCMSException error);
    }

    public static MFEHairCMS sharedInstance() {
        return INSTANCE;
    }

    /** The products of the last catalogue loaded (from the server or the cache). */
    public List<UPCSwatch> getHairProducts() {
        return hairProducts;
    }

    public void loadCMSData(Context context, final CMSParams params, final MFEHairView.Region region,
                            final LoadCMSCompletionHandler handler) {
        // The cache path is resolved on the calling thread before the work is queued.
        final File cache = new File(context.getFilesDir(), CACHE_FILE);
        worker.execute(() -> {
            try {
                String baseUrl = System.getProperty(BASE_URL_PROPERTY);
                if (baseUrl == null || baseUrl.isEmpty()) throw new MFEHairCMSException("No catalogue server set (" + BASE_URL_PROPERTY + ")");
                // Trailing slashes are stripped before the path is appended, so a base ending in
                // "/api//" yields "/api/catalogue?brand=...". A null region throws a
                // NullPointerException here, which is reported as a download failure.
                String json = download(baseUrl.replaceAll("/+$", "") + "/catalogue?brand=" + encode(params.brandHashId)
                        + "&country=" + encode(params.countryCode) + "&service=" + encode(params.serviceTarget)
                        + "&region=" + encode(region.name()));
                // Parsing comes before the cache write, so a body that is not a product list never
                // replaces the cached file.
                List<UPCSwatch> products = parse(json);
                cache.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(cache)) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                // The list is published only after the cache write succeeds, so an I/O error there
                // leaves the previous list in place.
                hairProducts = products;
                mainHandler.post(() -> handler.onLoadCMSCompleted(true));
            } catch (MFEHairCMSException e) {
                // Catalogue errors pass through unchanged, while I/O and runtime failures are
                // wrapped together with their cause.
                mainHandler.post(() -> handler.onLoadCMSError(e));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> handler.onLoadCMSError(new MFEHairCMSException("Catalogue download failed: " + e, e)));
            }
        });
    }

    public void loadCachedData(Context context, final LoadCacheCompletionHandler handler) {
        final File cache = new File(context.getFilesDir(), CACHE_FILE);
        worker.execute(() -> {
            try (InputStream in = new FileInputStream(cache)) {
                // On a missing file or bad JSON, the current list is kept and the handler gets the
                // error.
                hairProducts = parse(new String(readAll(in), StandardCharsets.UTF_8));
                mainHandler.post(handler::onLoadCacheCompleted);
            } catch (IOException | MFEHairCMSException e) {
                mainHandler.post(() -> handler.onLoadCacheError(new MFEHairCMSException("No cached catalogue: " + e, e)));
            }
        });
    }

    private static List<UPCSwatch> parse(String json) throws MFEHairCMSException {
        try {
            List<UPCSwatch> products = GSON.fromJson(json, new TypeToken<List<UPCSwatch>>() { }.getType());
            // Gson yields null for empty input, such as a zero-length cache file.
            if (products == null) throw new MFEHairCMSException("Empty catalogue");
            // The copy is made unmodifiable because one list is shared with every caller of
            // getHairProducts.
            return Collections.unmodifiableList(new ArrayList<>(products));
        } catch (JsonParseException e) {
            // JSON that is not an array of products, for example an object, raises
            // JsonParseException here.
            throw new MFEHairCMSException("Catalogue is not a product list", e);
        }
    }

    private static String download(String url) throws IOException, MFEHairCMSException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each give up after 10 seconds with an IOException.
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            int status = connection.getResponseCode();
            // Any status other than 200, including the other 2xx codes, is treated as an error.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new MFEHairCMSException("Catalogue server answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on success and on every failure path, releasing the connection.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies 8 KB at a time until read reports the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String encode(String value) throws IOException {
        // Declared as IOException because URLEncoder.encode with a charset name can throw
        // UnsupportedEncodingException; spaces become "+".
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
