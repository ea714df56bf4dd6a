package org.cyvirix.lib.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One scan of a MediaSource: off the main thread, result to the listener on the main thread.
 */
public class MediaLoadTask {
    private final Context context;
    private final MediaSource source;
    private OnFoldersLoadedListener listener;

    public MediaLoadTask(Context context, MediaSource source) {
        this.context = context.getApplicationContext();
        this.source = source;
    }

    public void setOnFoldersLoadedListener(OnFoldersLoadedListener listener) {
        this.listener = listener;
    }

    public void load() {
        Handler main = new Handler(Looper.getMainLooper());
        MediaScanHelper.run(() -> {
            PhotoFolders folders = source.load(context);
            main.post(() -> {
                if (listener != null) {
                    listener.onFoldersLoaded(folders);
                }
            });
        });
    }
}
