package com.miribex.lib.io;

import android.graphics.Bitmap;

import com.miribex.lib.async.OurAsyncTask;
import com.miribex.lib.file.FileCache;

/**
 * Stores a bitmap in BitmapIoCache under a key off the main thread and reports on the main thread
 * whether it was written.
 */
public class AsyncPutPng extends OurAsyncTask<Void, Void, Boolean> {
    private final String key;
    private final Bitmap bitmap;
    private final boolean recycle;
    private final OnPutPngListener listener;

    public interface OnPutPngListener {
        void onPutPngProcessFinish(Boolean result);
    }

    /**
     * Package-private; callers go through asyncPutPng.
     */
    AsyncPutPng(String key, Bitmap bitmap, boolean recycle, OnPutPngListener listener) {
        this.key = key;
        this.bitmap = bitmap;
        this.recycle = recycle;
        this.listener = listener;
    }

    /**
     * With recycle set, the bitmap is recycled once written.
     */
    public static void asyncPutPng(String key, Bitmap bitmap, boolean recycle, OnPutPngListener listener) {
        new AsyncPutPng(key, bitmap, recycle, listener).execute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            FileCache.getInstance().stPutPNG(key, bitmap);
            return true;
        } catch (Exception e) {
            // Any exception counts as not written.
            return false;
        } finally {
            // Runs on failure too. With recycle set, the bitmap must not be used after
            // asyncPutPng, whatever the result.
            if (recycle && bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // A null listener just drops the result.
        if (listener != null) {
            listener.onPutPngProcessFinish(result);
        }
    }
}
