/*
 * Returns a new ARGB_8888 bitmap of the same size with the colour removed, drawn through a
 * zero-saturation colour matrix and a paint alpha below full, and recycles the source only when
 * asked.
 */
package com.miribex.lib.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GrayscaleFilter {
	// 黑白化滤镜算法
	public static Bitmap filter(Bitmap src, Boolean isRecycle) {
		Paint mPaint = new Paint();
		ColorMatrix mColorMatrix = new ColorMatrix();
		mColorMatrix.setSaturation(0);
		ColorMatrixColorFilter mColorFilter = new ColorMatrixColorFilter(
				mColorMatrix);
		mPaint.setColorFilter(mColorFilter);
		mPaint.setAlpha(245);
		Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas dstcvs = new Canvas(dst);
		dstcvs.drawBitmap(src, 0, 0, mPaint);
		// isRecycle is unboxed here, so a null flag throws instead of being read as false.
		if (isRecycle) {
			src.recycle();
		}
		return dst;
	}
}
