/*
 * Wraps ImageView so that a bitmap recycled elsewhere while still shown skips the draw, instead of
 * ending in Canvas's error for a recycled bitmap.
 */
package org.cyvirix.lib.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that keeps the bitmap it was given, and draws nothing instead of failing once that
 * bitmap has been recycled.
 */
public class IgnoreRecycleImageView extends ImageView {
    protected Bitmap bitmap;

    public IgnoreRecycleImageView(Context context) {
        super(context);
    }

    public IgnoreRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IgnoreRecycleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Holds only what comes through setImageBitmap; images set by the other setters don't
        // change this field.
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Checks the drawable actually shown, not the field, so the check covers any
        // BitmapDrawable however it was set.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null
                && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
            return;
        }
        super.onDraw(canvas);
    }
}
