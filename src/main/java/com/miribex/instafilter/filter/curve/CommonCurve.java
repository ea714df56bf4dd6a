package com.miribex.instafilter.filter.curve;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.miribex.lib.filter.CurvesFilter;
import com.miribex.lib.filter.GrayscaleFilter;
import com.miribex.lib.filter.file.CurveFile;

/**
 * A Curve filter
 * 曲线
 */
public class CommonCurve {

    /**
     * 曲线调色
     *
     * @param res      资源
     * @param ori      图片
     * @param crvTimes 曲线次数
     * @param acvFile  曲线文件
     * @param lsnFile  滤镜文件
     * @param gray     是否灰度
     * @return 处理后的图片
     */
    public static Bitmap filter(Resources res, Bitmap ori, int crvTimes, String acvFile, String[] lsnFile,
                                Boolean gray) {
        // Loads the curve asset, runs it crvTimes times over the ARGB pixels, then grayscales if gray
        // is true. lsnFile is not read here. If crvTimes is 0 or less, the loop never runs and an
        // ungraded copy is returned.
        Bitmap filterBitmap = null;
        //Filter
        CurvesFilter aFilter = new CurvesFilter();
        aFilter.setCurves(CurveFile.getFromInputStream(res, acvFile));
        int w = ori.getWidth();
        int h = ori.getHeight();
        // One int per pixel, so w * h must fit in an int; 4000x3000 needs 12,000,000 entries.
        int[] Pixs = new int[w * h];
        ori.getPixels(Pixs, 0, w, 0, 0, w, h);
        // Each pass feeds the previous output back in, so the curve compounds; 2 applies it twice.
        for (int i = 0; i < crvTimes; i++)
            Pixs = aFilter.filter(Pixs, w, h);

        filterBitmap = Bitmap.createBitmap(Pixs, w, h, Bitmap.Config.ARGB_8888);
        // gray is a boxed Boolean; null here throws on unboxing.
        if (gray) {
            filterBitmap = GrayscaleFilter.filter(filterBitmap, true);
        }
        return filterBitmap;
    }


}
