package com.miribex.photoframe.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Caches the JSON answer of a URL in a file, with the time after which it should be fetched
 * again kept in preferences.
 */
public class JsonCache {
    /**
     * One preference file holds, for each URL as the key, the wall-clock time in ms after which it
     * is due.
     */
    private static final String PREFS = "json_cache";
    private final Context context;
    private JsonCallback callback;

    public JsonCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(JsonCallback callback) {
        this.callback = callback;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private File file(String url) {
        // One file per URL key, in the app cache directory. The system may clear that directory,
        // so hasCache can turn false between runs.
        return new File(context.getCacheDir(), "json_" + FileConfig.key(url));
    }

    /** True once the refresh time set by {@link #refresh} has passed, or when none is set. */
    public boolean needsUpdate(Context context, String url) {
        // Compares wall-clock time, so a clock set back delays the refresh.
        return System.currentTimeMillis() >= prefs(context).getLong(url, 0L);
    }

    public boolean hasCache(Context context, String url) {
        // Only the file counts, so a cache can exist while needsUpdate is true.
        return file(url).isFile();
    }

    /** The cached JSON, or null when there is none. */
    public String read(String url) {
        try {
            // A missing file throws NoSuchFileException, an IOException, so it gives null here.
            return new String(Files.readAllBytes(file(url).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Sets the next refresh to {@code delay} ms from now; 0 makes the cache stale at once. */
    public void refresh(Context context, String url, long delay) {
        // For example, a delay of 3600000 makes the URL due one hour from now. apply() writes in
        // the background, but reads in this process see the new value at once.
        prefs(context).edit().putLong(url, System.currentTimeMillis() + delay).apply();
    }

    /**
     * Runs the call in the background, stores a successful body as the cache of the url and hands
     * it to {@link JsonCallback#jsonDown} on the main thread; a failure calls
     * {@link JsonCallback#dataError} there and keeps the old cache. Mode 0 is the first fetch (no
     * cache yet), 1 a refresh of a cache that was already read; both end the same way.
     */
    public void request(Call call, String url, int mode) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Stays null for an error status or an absent body, which reports dataError.
                String json = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        json = body.string();
                        // The file is written before the callback is posted, so a read inside
                        // jsonDown sees the new content.
                        Files.write(file(url).toPath(), json.getBytes(StandardCharsets.UTF_8));
                    }
                }
                deliver(json);
            }
        });
    }

    /** The callback updates lists on screen, so it runs on the main thread. */
    private void deliver(String json) {
        // With no callback the result is dropped, though a good body has already been stored.
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (json != null) {
                callback.jsonDown(json);
            } else {
                callback.dataError();
            }
        });
    }

    public interface JsonCallback {
        void dataError();

        void jsonDown(String json);
    }
}
