/*
 * Draws the image as usual and, while the border flag is on, a stroked teal rectangle over it.
 * setShowBorder redraws the view at once.
 */
package com.miribex.instafilter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An icon that can show a border around itself, marking the selected item of a list.
 */
public class BorderImageView extends ImageView {
    private boolean showBorder;
    private final Paint paint = new Paint();

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.rgb(72, 223, 188));
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBorder) {
            // Insets by half the 4 px stroke so that the whole line falls inside the view and is
            // not clipped at its edges.
            canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
        }
    }
}
