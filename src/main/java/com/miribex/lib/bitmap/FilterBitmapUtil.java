package com.miribex.lib.bitmap;

import android.graphics.Bitmap;

public class FilterBitmapUtil {
	/**
	 * Frees a bitmap that is no longer drawn, when recycle is true; a null or already recycled one
	 * is left alone.
	 */
	public static void ourBitmapRecycle(Bitmap bitmap, boolean recycle) {
		// With recycle false the bitmap is kept, for callers that still show it.
		if (recycle && bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
