/*
 * Lays a paper texture over the photo in color: the kraft asset is SCREEN-blended onto the
 * caller's bitmap, then the light asset is MULTIPLY-blended onto that result. No grayscale pass
 * runs, so the photo's hues are kept.
 */
package com.miribex.instafilter.filter.art;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.miribex.lib.bitmap.FilterBitmapDbUtil;
import com.miribex.lib.filter.MaskFilter;

/**
 * A Kraft filter
 * 牛皮纸
 */
public class Kraft {

    public static Bitmap filter(
            Resources res, Bitmap bitmap, String kraft, String light) {
        Bitmap filterBitmap = null;
        //Screen
        Bitmap iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                kraft);
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        // Only this first pass gets false as its first flag, and it is also the only pass whose
        // input is the caller's bitmap rather than an intermediate result.
        filterBitmap = MaskFilter.filter(bitmap, iMaskBitmap, mode, false, true);

        //Multiply
        iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                light);
        mode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        filterBitmap = MaskFilter.filter(filterBitmap, iMaskBitmap, mode, true,
                true);
        return filterBitmap;
    }
}
