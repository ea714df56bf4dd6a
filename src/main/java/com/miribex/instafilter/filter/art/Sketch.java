/*
 * Produces a sketch look in three steps: MULTIPLY-blend the sketch asset onto the color photo,
 * grayscale that mix, then SCREEN-blend the lights asset. Because the grayscale pass runs after
 * the multiply, any color in the sketch asset is reduced to gray as well.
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
 * A Sketch filter
 * 素描
 */
public class Sketch {

    public static Bitmap filter(
            Resources res, Bitmap bitmap, String sketch,  String lights) {
        Bitmap filterBitmap = null;
        //Multiply
        Bitmap iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                sketch);

        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        filterBitmap = MaskFilter.filter(bitmap, iMaskBitmap, mode, false,
                true);

        //Gray
        filterBitmap = GrayscaleFilter.filter(filterBitmap, true);

        //Screen
        iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                lights);
        // Screen runs last, on the gray image, so the lights asset can only brighten it: a 0.2
        // gray pixel under a 0.5 light pixel becomes 1 − 0.8 × 0.5 = 0.6.
        mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        filterBitmap = MaskFilter.filter(filterBitmap, iMaskBitmap, mode, true,
                true);


        return filterBitmap;
    }
}
