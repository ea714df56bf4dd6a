package com.miribex.lib.bitmap;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.miribex.StyleInstaFrame.Application.StyleInstaFrameApplication;

/**
 * Images of the frame screens' assets and drawables, read through the application's context where
 * none is given; null when missing.
 */
public class BitmapDbUtil {

    public static Bitmap getImageFromAssetsFile(String fileName) {
        return getImageFromAssetsFile(StyleInstaFrameApplication.getContext(), fileName);
    }

    /**
     * A missing or undecodable asset gives null.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        return FilterBitmapDbUtil.getImageFromAssetsFile(context.getResources(), fileName);
    }

    /**
     * Null when the resource cannot be decoded.
     */
    public static Bitmap getImageFromResourceFile(int resId) {
        return FilterBitmapDbUtil.getImageFromResourceFile(StyleInstaFrameApplication.getContext().getResources(), resId);
    }

    /**
     * The file path of a gallery image, or null when the content provider does not give one.
     */
    public static String imagelPathFromURI(Context context, Uri uri) {
        // The try closes the cursor. A null cursor, an empty result or any exception gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
