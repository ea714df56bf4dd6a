package org.cyvirix.lib.filter.gpu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.cyvirix.lib.callback.BitmapCallback;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Filters a picture on a worker thread, one at a time, and hands the result to the callback on
 * the main thread.
 */
public class AsyncGPUFilter {
    /**
     * A single thread, so filters run in submission order, one at a time. It is never shut down
     * and lives for the whole process.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static void asyncFilter(final Bitmap source, final GPUImageFilter filter, final BitmapCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            final Bitmap result = GPUFilterExecutor.filterBitmap(source, filter);
            // The result is handed over as filterBitmap returned it, on the main thread.
            main.post(() -> callback.onBitmapReady(result));
        });
    }
}
