package org.cyvirix.lib.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads and scales bitmaps. Every loader returns null for a missing, undecodable or directory
 * path instead of throwing.
 */
public class BitmapUtil {

    /** Opens the image data anew for each decoding pass. */
    interface Source {
        /**
         * Every call must return a fresh stream, because decode reads the data twice when maxSize
         * > 0.
         */
        InputStream open() throws IOException;
    }

    /**
     * Decodes with the given inSampleSize, or, when maxSize is above 0, with the largest power of
     * two that keeps the longer side at least maxSize.
     */
    static Bitmap decode(Source source, int sample, int maxSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (maxSize > 0) {
                options.inJustDecodeBounds = true;
                // This bounds pass only reads the size and allocates no pixels.
                try (InputStream in = source.open()) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                // Undecodable data leaves outWidth at -1. The loop then never runs, and the second
                // pass returns null.
                int side = Math.max(options.outWidth, options.outHeight);
                sample = 1;
                // Side 4000, maxSize 1000: the sample goes to 2, then 4 (4000/4 = 1000), and stops
                // at 8, for a 1000 px result. With maxSize 1500 it stops at 2, for 2000 px, which
                // scaleBitmap then cuts to 1500.
                while (side / (sample * 2) >= maxSize) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
            }
            // A sample of 0 or less from a caller decodes at full size.
            options.inSampleSize = Math.max(sample, 1);
            try (InputStream in = source.open()) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            // OutOfMemoryError is caught too, so a picture too large for the heap gives null.
            return null;
        }
    }

    private static Source file(String path) {
        return () -> {
            // A null path, a missing file or a directory fails here and makes decode return null.
            if (path == null || !new File(path).isFile()) {
                throw new IOException("no file " + path);
            }
            return new java.io.FileInputStream(path);
        };
    }

    /**
     * Scales down so that the longer side is at most maxSide; a bitmap small enough is returned
     * as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSide) {
        // Null passes through, so a failed decode can be chained straight in.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (Math.max(w, h) <= maxSide) {
            return bitmap;
        }
        // For example, 4000x3000 at maxSide 1000 gives a scale of 0.25, so 1000x750.
        float scale = (float) maxSide / Math.max(w, h);
        // At least 1 px per side, so a very thin image never asks for a 0 size. The source bitmap
        // is left unrecycled.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
                Math.max(1, Math.round(h * scale)), true);
    }

    /** A drawable resource decoded to about size pixels on its longer side. */
    public static Bitmap decodeResource(Resources res, int resId, int size) {
        // The longer side lands between size and 2*size, as only power-of-two sampling is applied.
        return decode(() -> res.openRawResource(resId), 1, size);
    }

    public static Bitmap loadFromResource(Resources res, int resId) {
        return decode(() -> res.openRawResource(resId), 1, 0);
    }

    public static Bitmap loadAssetBitmap(Resources res, String asset) {
        return getSampledImageFromAssets(res, asset, 1);
    }

    public static Bitmap getSampledImageFromAssets(Resources res, String asset, int sample) {
        return decode(() -> res.getAssets().open(asset), sample, 0);
    }

    public static Bitmap getSampledImageFromFile(Context context, String path, int sample) {
        return decode(file(path), sample, 0);
    }

    /** A file decoded with its longer side at most maxSize. */
    public static Bitmap loadBitmapFromFile(String path, int maxSize) {
        return scaleBitmap(decode(file(path), 1, maxSize), maxSize);
    }
}
