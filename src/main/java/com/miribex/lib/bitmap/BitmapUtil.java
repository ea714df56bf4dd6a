package com.miribex.lib.bitmap;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding, rotating and resizing of the photos of the frame screens.
 */
public class BitmapUtil {

    /**
     * Only the three plain rotations count; every other value, including flips, gives 0.
     */
    public static int exifOrientationToDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The rotation in degrees the gallery records for a content Uri, 0 when it records none.
     */
    public static int getOrientation(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Decodes the image with the largest power-of-two sampling that keeps it at least maxWidth by
     * maxHeight; the first stream is read for the size, the second for the pixels. Both are closed.
     */
    public static Bitmap sampledBitmapFromStream(InputStream sizeStream, InputStream stream, int maxWidth, int maxHeight) throws IOException {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(sizeStream, null, options);
            options.inSampleSize = 1;
            // Doubles while one more halving still meets both limits. For 4000 by 3000 with limits
            // of 1000 by 750: 2 gives 2000 by 1500 and 4 gives 1000 by 750. At 8 it would be too
            // small, so the result is 4.
            while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                    && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                options.inSampleSize *= 2;
            }
            // Must be cleared, or the second decode also returns only the size.
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeStream(stream, null, options);
        } finally {
            sizeStream.close();
            stream.close();
        }
    }

    /**
     * The image file cropped and scaled to width by height, or null when it does not decode.
     */
    public static Bitmap getImageThumbnail(String path, int width, int height) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        // The full image is decoded first, then cropped from the centre. The full-size bitmap is
        // recycled.
        return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rounded mask is drawn first. SRC_IN then keeps image pixels only where the mask is,
        // so the corners stay transparent in the ARGB_8888 output.
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /**
     * The bitmap scaled to a side by side square.
     */
    public static Bitmap sampeZoomFromBitmap(Bitmap bitmap, int side) {
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, side, side, true);
    }
}
