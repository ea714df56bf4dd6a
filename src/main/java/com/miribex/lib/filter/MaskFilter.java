/*
 * Composites a mask over a bitmap: the source is copied into a mutable ARGB_8888 bitmap, the mask
 * is stretched to that size without filtering, then drawn onto the copy with the given Porter-Duff
 * mode, and the copy is returned.
 */
package com.miribex.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;

import com.miribex.lib.bitmap.FilterBitmapUtil;

public class MaskFilter {
	// 遮罩滤镜算法
	public static Bitmap filter(Bitmap src, Bitmap mask,
			PorterDuffXfermode mode, Boolean isSrcRecycle, Boolean isMarkRecycle) {
		Bitmap dst = src.copy(Bitmap.Config.ARGB_8888, true);
		Canvas cvs = new Canvas(dst);
		Bitmap fixMask = Bitmap.createScaledBitmap(mask, dst.getWidth(),
				dst.getHeight(), false);
		Paint mPaint = new Paint();
		mPaint.setXfermode(mode);
		cvs.drawBitmap(fixMask, 0, 0, mPaint);
		// The scaled copy is this method's own; the caller's mask goes only as isMarkRecycle says.
		if (fixMask != mask)
			FilterBitmapUtil.ourBitmapRecycle(fixMask, true);
		// Recycling waits until after drawing, since both inputs are read up to that point.
		if (isSrcRecycle) {
			src.recycle();
		}
		if (isMarkRecycle) {
			mask.recycle();
		}

		return dst;
	}

}
