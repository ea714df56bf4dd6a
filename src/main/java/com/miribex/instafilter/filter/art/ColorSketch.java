/*
 * Grayscales the photo, then SCREEN-blends the pencil asset and then the paper asset over it, each
 * step taking the previous result. Both blends can only lighten, so no output channel is darker
 * than the grayscale value it started from.
 */
package com.miribex.instafilter.filter.art;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.miribex.lib.bitmap.FilterBitmapDbUtil;
import com.miribex.lib.filter.GrayscaleFilter;
import com.miribex.lib.filter.MaskFilter;

/**
 * A ColorSketch filter
 * 素描（彩色）
 */
public class ColorSketch {

    public static Bitmap filter(
            Resources res, Bitmap bitmap,
            String paper,String pencil) {
        Bitmap filterBitmap = null;
        //Gray
        filterBitmap = GrayscaleFilter.filter(bitmap, false);
        //Screen
        Bitmap iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                pencil);
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        filterBitmap = MaskFilter.filter(filterBitmap, iMaskBitmap, mode, true,
                true);
        //Screen
        iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                paper);
        // Screen is commutative and associative, so swapping the two assets gives the same color:
        // gray 0.5 with pencil 0.5 and paper 0.5 yields 1 − 0.5³ = 0.875.
        mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        filterBitmap = MaskFilter.filter(filterBitmap, iMaskBitmap, mode, true,
                true);
        return filterBitmap;
    }
}
