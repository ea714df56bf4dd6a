/*
 * Gives a photo a pencil-sketch look in three passes: grayscale the input, SCREEN-blend the pencil
 * asset over it, then MULTIPLY-blend the paper asset. Each pass takes the previous result as its
 * input, so the pencil texture lightens the gray image before the paper texture darkens it.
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
 * A ClassicSketch filter
 * 素描（经典）
 */
public class ClassicSketch {

    public static Bitmap filter(
            Resources res, Bitmap bitmap,
            String paper,String pencil) {
        Bitmap filterBitmap = null;
        //Gray
        filterBitmap = GrayscaleFilter.filter(bitmap, false);
        //Screen
        Bitmap iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                pencil);
        // SCREEN gives 1 − (1 − a)(1 − b) per channel, so it never darkens: 0.5 screened with 0.5
        // gives 0.75.
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        filterBitmap = MaskFilter.filter(filterBitmap, iMaskBitmap, mode, true,
                true);
        //Multiply
        iMaskBitmap = FilterBitmapDbUtil.getImageFromAssetsFile(res,
                paper);
        // Order matters: with every channel at 0.5, screen then multiply gives 0.75 × 0.5 = 0.375,
        // while multiply then screen would give 0.625.
        mode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        filterBitmap = MaskFilter.filter(filterBitmap, iMaskBitmap, mode, true,
                true);
        return filterBitmap;
    }
}
