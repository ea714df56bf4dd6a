/*
 * Draws one line of text inside viewRect, with its own size, colour, typeface, optional shadow and
 * alignment, either on screen or into an offscreen bitmap at a chosen scale. Both paths go through
 * drawContent, which multiplies the rectangle, the text size and the shadow by the scale. Most
 * setters store a value and invalidate, but setTextMaxLength and setAlign do not redraw.
 * setTextString cuts text to maxLength, so maxLength must be set first; with its default of 0, any
 * text becomes empty.
 */
package com.miribex.photoframe.mag.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TextContentView extends View {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Rect viewRect = new Rect();
	private String text = "";
	private int textColor = Color.WHITE;
	private float textSize = 15;

	int strokeWidth = 0;
	Align align = Align.CENTER;
	int maxLength = 0;
	boolean shadowEnabled = false;
	int shadowColor = Color.WHITE;
	float shadowDx = 0, shadowDy = 0;
	float shadowRadius = 1;
	Typeface typeface = Typeface.DEFAULT;

	public TextContentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TextContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextContentView(Context context) {
		super(context);
	}

	protected void drawContent(Canvas canvas, float scale){
		// reset clears the shadow layer and alignment left by the previous draw, so a shadow that
		// has been turned off does not carry over.
		paint.reset();
		paint.setTypeface(typeface);
		paint.setStrokeWidth(strokeWidth);
		paint.setTextSize(textSize * scale);
		paint.setColor(Color.TRANSPARENT);
		Rect scaledRect = new Rect();
		// Adding 0.5 before truncating rounds non-negative values: with left 7 and scale 1.5, 10.5
		// becomes 11.
		scaledRect.left = (int) (viewRect.left * scale + 0.5f);
		scaledRect.top = (int) (viewRect.top * scale + 0.5f);
		scaledRect.right = (int) (viewRect.right * scale + 0.5f);
		scaledRect.bottom = (int) (viewRect.bottom * scale + 0.5f);
		canvas.drawRect(scaledRect, paint);

		paint.setAntiAlias(true);
		paint.setColor(textColor);

		if (shadowEnabled) {
			paint.setShadowLayer(shadowRadius * scale, shadowDx * scale, shadowDy * scale, shadowColor);
		}

		FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		// Centres the font box in scaledRect: with height 100, top -40 and bottom 10, the result is
		// scaledRect.top + 25 + 40, so the baseline sits 65 px down.
		int yoffset = scaledRect.top + (scaledRect.bottom - scaledRect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		// The x anchor follows the alignment: the centre for CENTER, the left edge for LEFT, and
		// the right edge for any other value.
		if (align == Align.CENTER) {
			paint.setTextAlign(Align.CENTER);
			canvas.drawText(text, scaledRect.centerX(), yoffset, paint);
		} else if (align == Align.LEFT) {
			paint.setTextAlign(Align.LEFT);
			canvas.drawText(text, scaledRect.left, yoffset, paint);
		} else {
			paint.setTextAlign(Align.RIGHT);
			canvas.drawText(text, scaledRect.right, yoffset, paint);
		}

	}
	
	public Bitmap renderToBitmap(float scale) {
		// The bitmap is the scaled rectangle size, rounded: a width of 101 at scale 0.5 gives 50.5
		// + 0.5, so 51 px.
		int w = (int) (viewRect.width() * scale + 0.5f), h = (int) (viewRect.height() * scale + 0.5f);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The background is drawn before the translate, so it keeps its own bounds and is not
		// shifted with the text.
		Drawable background = getBackground();
		if (background != null){
			background.draw(canvas);
		}else{
			canvas.drawColor(Color.TRANSPARENT);
		}
		// viewRect's corner is the bitmap's origin.
		canvas.translate(-viewRect.left * scale, -viewRect.top * scale);
		drawContent(canvas, scale);
		
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// On screen the scale is 1, so viewRect is used in view pixels as it stands.
		drawContent(canvas, 1);
		super.onDraw(canvas);
	}

	public void setIsShadow(boolean isShadow) {
		this.shadowEnabled = isShadow;
		invalidate();
	}

	public void setShadowOffset(float x, float y) {
		this.shadowDx = x;
		this.shadowDy = y;
		invalidate();
	}

	public void setShadowColor(int color) {
		shadowColor = color;
		invalidate();
	}

	public void setShadowRadius(float radius) {
		shadowRadius = radius;
		invalidate();
	}

	public void setStrokeWidth(int width) {
		strokeWidth = width;
		invalidate();
	}

	public void setTextColor(int color) {
		this.textColor = color;
		invalidate();
	}

	public void setTextMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setTextSize(float size) {
		this.textSize = size;
		invalidate();
	}

	public void setTextString(String str) {
		text = str;
		// With maxLength 5, "photoframe" becomes "photo"; shorter strings are kept whole.
		if (text.length() > maxLength) {
			text = text.substring(0, maxLength);
		}
		invalidate();
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		invalidate();
	}

	public void setViewRect(Rect rect) {
		this.viewRect = rect;
		invalidate();
	}

	public void setAlign(Align align) {
		this.align = align;
	}
}
