/*
 * Checks the curve filter on four ARGB pixels read as a 2x2 image, loading each curve from an .acv
 * asset through CurveFile. It also checks that MaskFilter stretches a smaller mask over the source
 * and leaves the mask bitmap unrecycled.
 */
package com.miribex.lib.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.miribex.lib.filter.file.CurveFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurvesFilterTest {
    /**
     * Opaque black, half-transparent grey with alpha 0x80, opaque white, and a mixed pixel with
     * red 0x40, green 0x80 and blue 0.
     */
    private static final int[] PIXELS = {0xFF000000, 0x80808080, 0xFFFFFFFF, 0xFF408000};

    private static int[] filter(String acv) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        CurvesFilter filter = new CurvesFilter();
        filter.setCurves(CurveFile.getFromInputStream(res, acv));
        return filter.filter(PIXELS, 2, 2);
    }

    @Test
    public void identityCurveLeavesPixelsUnchanged() {
        assertArrayEquals(PIXELS, filter("filter/Film/lust_2.acv"));
    }

    @Test
    public void curveMapsEachChannelThroughItsKnots() {
        // a1.acv: knots (0,0), (128,160), (255,255) for all channels; alpha stays
        int[] out = filter("filter/a1.acv");
        // With knot (128,160), a channel value of 0x80 becomes 0xA0 while alpha 0x80 is kept; 0
        // and 255 sit on the end knots and stay as they are.
        assertArrayEquals(new int[]{0xFF000000, 0x80A0A0A0, 0xFFFFFFFF}, new int[]{out[0], out[1], out[2]});
        int r = (out[3] >> 16) & 0xFF;
        // Red 0x40 lies between the knots (0,0) and (128,160), so it is only bounded: above 0x40
        // and below 0xA0.
        assertTrue(r > 0x40 && r < 0xA0);
        assertEquals(0xA0, (out[3] >> 8) & 0xFF);
    }

    @Test
    public void maskFilterScalesTheMaskAndLeavesItToTheCaller() {
        Bitmap src = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.WHITE);
        Bitmap mask = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.GRAY);
        Bitmap out = MaskFilter.filter(src, mask, new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY), false, false);
        // White multiplied by grey gives grey; the corner (3,3) of the 4x4 source is grey only if
        // the 2x2 mask was scaled to cover it.
        assertEquals(Color.GRAY, out.getPixel(3, 3));
        assertFalse(mask.isRecycled());
    }
}
