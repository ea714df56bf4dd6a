/*
 * Builds an aged black-and-white look: the photo is grayscaled, the overlay asset is applied with
 * SCREEN, then the multiply asset is applied with MULTIPLY, each pass taking the previous result.
 * The steps match ClassicSketch exactly; only the asset arguments differ.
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
 * A OldMovie filter
 * 旧电影
 */
public class OldMovie {

    public static Bitmap filter(
            Resources res, Bitmap bitmap,
            String overlay, String multiply) {
        Bitmap filterBitmap = null;
        //Gray
        filterBitmap = GrayscaleFilter.filter(bitmap, false);
        //Screen
        Bitmap iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                overlay);
        // The overlay asset is blended with SCREEN: a white asset pixel turns the result white,
        // and a black one leaves the gray value unchanged.
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        filterBitmap = MaskFilter.filter(filterBitmap, iMaskBitmap, mode, true,
                true);
        //Multiply
        iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                multiply);
        mode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        filterBitmap = MaskFilter.filter(filterBitmap, iMaskBitmap, mode, true,
                true);
        return filterBitmap;
    }
}
