package com.miribex.photoframe.frame.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utility class for manipulating and loading {@link Bitmap}s.
 */
public class BitmapUtils {

    /**
     * Creates a new tiled {@link Bitmap} with the given dimensions and returns it.
     * The source bitmap is recycled.
     *
     * @param inputBitmap The source bitmap.
     * @param width       The width in pixels of the new bitmap.
     * @param height      The height in pixels of the new bitmap.
     * @return The newly created bitmap.
     */
    public static Bitmap createTiledBitmap(Bitmap inputBitmap, int width, int height) {
        Paint paint = new Paint();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas tiledCanvas = new Canvas(result);
        BitmapShader shader = new BitmapShader(inputBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        // REPEAT on both axes tiles the source from the top left to fill the area.
        tiledCanvas.drawRect(0.0F, 0.0F, width, height, paint);
        // The input is recycled and cannot be used by the caller afterwards.
        inputBitmap.recycle();
        return result;
    }


    /**
     * Loads a Bitmap from /assets.
     *
     * @param resources The application's loaded resources.
     * @param assetName The full name of the asset to load without "/assets".
     * @return The loaded Bitmap. Returns null (and logs the error) if an error occurred while loading the asset.
     */
    public static Bitmap loadAssetBitmap(Resources resources, String assetName) {
        Bitmap result = null;
        try {
            InputStream assetStream = resources.getAssets().open(assetName);
            // Returns null if the stream cannot be decoded; the stream is not closed when decoding
            // throws.
            result = BitmapFactory.decodeStream(assetStream);
            assetStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
