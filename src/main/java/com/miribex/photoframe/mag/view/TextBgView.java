/*
 * Draws a partly see-through filled box with a dashed yellow outline over the rectangle given to
 * setViewRect, and each call to setViewRect triggers a redraw. The same paint is reused for both
 * passes, so onDraw resets the fill settings every time. viewRect starts null, so setViewRect must
 * run before the view is first drawn.
 */
package com.miribex.photoframe.mag.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.view.View;

public class TextBgView extends View {

	Rect viewRect = null;

	private int strokeColor = Color.YELLOW;
	/**
	 * The alpha byte 88 is below ff, so whatever lies under the box still shows through.
	 */
	private int fillColor = Color.parseColor("#88ffaa22");

	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TextBgView(Context context) {
		super(context);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The outline's style and dashes from the last draw are cleared, so the box is filled.
		paint.setStyle(Style.FILL);
		paint.setPathEffect(null);
		paint.setColor(fillColor);
		canvas.drawRect(viewRect, paint);

		paint.setColor(strokeColor);
		// The dashes are 5 px on and 5 px off, and the pattern starts 2 px in.
		PathEffect effect = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 2);
		paint.setPathEffect(effect);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(3);
		// The path runs clockwise from the top-left corner and ends back at that corner, so all
		// four edges share one dash pattern.
		Path path = new Path();
		path.moveTo(viewRect.left, viewRect.top);
		path.lineTo(viewRect.right, viewRect.top);
		path.lineTo(viewRect.right, viewRect.bottom);
		path.lineTo(viewRect.left, viewRect.bottom);
		path.lineTo(viewRect.left, viewRect.top);
		canvas.drawPath(path, paint);

	}

	public void setViewRect(Rect rect) {
		this.viewRect = rect;
		invalidate();
	}

}
