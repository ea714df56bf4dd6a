/*
 * A View that stretches one Bitmap over its whole area each time it draws. setBitmap stores the
 * bitmap and invalidates the view so that onDraw runs again.
 */
package org.cyvirix.lib.border.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import org.cyvirix.lib.border.res.BorderRes;

/**
 * 可处理图片显示，处理背景透明图片的widget
 * 
 * 
 */
public class WBBorderViewProcess extends View {

	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	private Bitmap bitmap = null;
	Rect drawRect;
	public int width;
	public int height;
	private BorderRes currentRes;

	public WBBorderViewProcess(Context context) {
		super(context);

	}

	public WBBorderViewProcess(Context context, AttributeSet attr) {
		super(context, attr);

	}

	/**
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Width and height are refreshed before the bitmap check, so they follow the view size
		// even when nothing is drawn.
		width = getWidth();
		height = getHeight();
		// A recycled bitmap cannot be drawn, so a null or recycled bitmap leaves the view empty.
		if (bitmap == null || bitmap.isRecycled())
			return;

		if (drawRect == null)
			drawRect = new Rect(0, 0, width, height);

		// The one Rect is reused and reset on every draw to follow size changes.
		drawRect.left = 0;
		drawRect.right = width;
		drawRect.top = 0;
		drawRect.bottom = height;

		// A null source rect takes the whole bitmap, scaled to fill the view without keeping its
		// aspect ratio.
		canvas.drawBitmap(bitmap, null, drawRect, null);

	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidate();
	}

	/**
	 * @return the currentRes
	 */
	public BorderRes getCurrentRes() {
		return currentRes;
	}

}
