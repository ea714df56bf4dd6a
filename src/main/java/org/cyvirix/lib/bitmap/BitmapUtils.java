package org.cyvirix.lib.bitmap;

import android.graphics.Bitmap;

public class BitmapUtils {

    /** A copy of the bitmap scaled to width x height. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Sizes below 1 become 1, since createScaledBitmap rejects 0.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }
}
