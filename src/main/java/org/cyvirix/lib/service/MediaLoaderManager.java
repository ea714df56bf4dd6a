package org.cyvirix.lib.service;

import android.content.Context;

/**
 * The shared scanner: init, then startScan; the listener gets the folders on the main thread.
 */
public class MediaLoaderManager {
    private static MediaLoaderManager instance;
    private final MediaLoadTask task;

    private MediaLoaderManager(Context context, MediaSource source) {
        task = new MediaLoadTask(context, source);
    }

    public static synchronized void init(Context context, MediaSource source) {
        instance = new MediaLoaderManager(context, source);
    }

    public static synchronized MediaLoaderManager getInstance() {
        return instance;
    }

    public static synchronized void shutdown() {
        instance = null;
    }

    public void setOnScanFinishedListener(OnFoldersLoadedListener listener) {
        task.setOnFoldersLoadedListener(listener);
    }

    public void startScan() {
        task.load();
    }
}
