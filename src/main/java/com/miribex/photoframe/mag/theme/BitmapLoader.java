/*
 * Decodes a list of media-store image URIs into bitmaps on a background thread and hands the
 * result to a callback. `load` builds a loader, attaches the callback and calls `start`. The
 * worker thread calls `decodeBitmap` once per URI, keeps the non-null, non-recycled results and
 * posts the list to `mainHandler`. Only `onLoaded` is delivered through that handler; `onStart`
 * and `onError` run on the worker thread. The callback is read from the worker thread, so it has
 * to be set before `start`.
 */
package com.miribex.photoframe.mag.theme;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.bitmap.BitmapUtil;

public class BitmapLoader {

    private Context context;
    private LoadCallback callback;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the loader, which
     * is where onLoaded runs. A loader built on a thread without a Looper fails here.
     */
    private final Handler mainHandler = new Handler();
    private List<Uri> uris;
    private int maxSize;

    public BitmapLoader(Context context, List<Uri> uris, int maxSize) {
        this.context = context;
        this.uris = uris;
        this.maxSize = maxSize;
    }

    /**
     * Each call creates a separate loader and a new thread, so concurrent loads do not share
     * state.
     */
    public static void load(Context context, List<Uri> uris, int maxSize, LoadCallback callback) {
        BitmapLoader loader = new BitmapLoader(context, uris, maxSize);
        loader.setCallback(callback);
        loader.start();
    }

    /**
     * Reads the file path and EXIF orientation from the media row, loads the image capped at
     * maxSize, and rotates it if needed. Returns null when the row has no path or the file cannot
     * be decoded.
     */
    private Bitmap decodeBitmap(Uri uri) {

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String path = null;
        // The default "0" means no rotation when the cursor is null or has no row.
        String orientString = "0";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // 查询Uri对应图片的路径
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                orientString = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
            }
            cursor.close();
        }
        if (path != null) {
            Bitmap rawBitmap = null;

            // The file is read through its filesystem path from the DATA column rather than
            // through the Uri itself.
            rawBitmap = BitmapUtil.loadBitmapFromFile(path, maxSize);
            int orientation = 0;
            // A non-numeric value throws NumberFormatException, which escapes to the catch in
            // start and turns the whole batch into onError.
            if(orientString != null && !"".equals(orientString)){ orientation = Integer.parseInt(orientString); }
            if (orientation != 0 && rawBitmap != null) {
                Matrix matrix = new Matrix();
                int width = rawBitmap.getWidth();
                int height = rawBitmap.getHeight();
                // Rotating by the stored degrees makes the pixels upright. For 90 or 270 the
                // result's width and height are swapped, for example 400x300 becomes 300x400.
                matrix.setRotate(orientation);
                Bitmap bmp = Bitmap.createBitmap(rawBitmap, 0, 0, width, height, matrix, true);
                // createBitmap can return the source instance itself, so the source is recycled
                // only when a new bitmap came back.
                if (rawBitmap != bmp) {
                    if (rawBitmap != null && !rawBitmap.isRecycled()) {
                        rawBitmap.recycle();
                    }
                }
                rawBitmap = bmp;
            }
            return rawBitmap;
        }

        return null;
    }

    public void start() {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (callback != null) {
                        callback.onStart();
                    }
                    List<Bitmap> list = new ArrayList<>();

                    // A URI that yields null is dropped, so the delivered list can be shorter than
                    // uris and its indices need not match them.
                    for (Uri uri : uris) {
                        Bitmap bitmap = decodeBitmap(uri);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            list.add(bitmap);
                        }
                    }
                    // Posting the result hands the list to the handler's thread; nothing else
                    // touches it after this.
                    mainHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onLoaded(list);
                            }
                        }
                    });

                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError();
                    }
                }
            }
        }).start();
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public interface LoadCallback {
        void onLoaded(List<Bitmap> bitmaps);

        void onError();

        void onStart();
    }
}
