package org.cyvirix.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Decodes a file:// or content:// Uri off the main thread.
 */
public class BitmapLoader {

    /**
     * Decodes the image with its longer side at most maxSize and hands it to the callback on the
     * main thread.
     */
    public static void loadBitmap(Context context, Uri uri, int maxSize, BitmapLoadCallback callback) {
        // Uses the application context, so the thread does not hold on to an activity.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        // Starts a new thread for every call; nothing limits how many loads run at once.
        new Thread(() -> {
            Bitmap bitmap = BitmapUtil.scaleBitmap(BitmapUtil.decode(
                    () -> app.getContentResolver().openInputStream(uri), 1, maxSize), maxSize);
            // Posted even when null, so the callback always runs once.
            main.post(() -> callback.onBitmapLoaded(bitmap));
        }).start();
    }
}
