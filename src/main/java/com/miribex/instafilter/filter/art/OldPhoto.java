/*
 * Gives a faded color-photo look in two blends with no grayscale step: the overlay asset is
 * SCREEN-blended onto the caller's bitmap, then the multiply asset is MULTIPLY-blended onto that
 * result. The steps are the same as Kraft's, with different asset names.
 */
package com.miribex.instafilter.filter.art;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.miribex.lib.bitmap.FilterBitmapDbUtil;
import com.miribex.lib.filter.MaskFilter;

/**
 * A OldPhoto filter
 * 怀旧
 */
public class OldPhoto {

    public static Bitmap filter(
            Resources res, Bitmap bitmap,
            String overlay, String multiply) {
        Bitmap filterBitmap = null;
        //Screen
        Bitmap iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                overlay);
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        filterBitmap = MaskFilter.filter(bitmap, iMaskBitmap, mode, false, true);
        //Multiply
        iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                multiply);
        mode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        // A white multiply-asset pixel (1.0) leaves the screened value unchanged, and a 0.5 pixel
        // halves it.
        filterBitmap = MaskFilter.filter(filterBitmap, iMaskBitmap, mode, true,
                true);
        return filterBitmap;
    }
}
