/*
 * Callback that hands a finished Bitmap back to the caller.
 */
package org.cyvirix.lib.callback;

import android.graphics.Bitmap;

/**
 * 以Bitmap作为返回值的回调接口
 * 
 * 
 */
public interface BitmapCallback {
	public void onBitmapReady(Bitmap bitmap);
}
