package org.cyvirix.lib.view.superimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * A view that shows its background colour and, over it, an image stretched to fill the view.
 */
public class SuperImageView extends View {
    /**
     * FILTER_BITMAP_FLAG smooths the image when it is stretched.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap image;

    public SuperImageView(Context context) {
        super(context);
    }

    public void setBackgroundImage(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    /** Recycles the image. */
    public void release() {
        if (image != null && !image.isRecycled()) {
            // The bitmap set by setBackgroundImage is recycled, so anything else holding it can no
            // longer draw it.
            image.recycle();
        }
        image = null;
    }

    /** Fills the canvas with the view's background colour, if it has one. */
    public void drawBackground(Canvas canvas) {
        if (getBackground() instanceof ColorDrawable) {
            canvas.drawColor(((ColorDrawable) getBackground()).getColor());
        }
    }

    /** The image's bounds, or Rect(0, 0, 0, 0) when there is no image. */
    public Rect getImageRect() {
        if (image == null || image.isRecycled()) {
            return new Rect(0, 0, 0, 0);
        }
        return new Rect(0, 0, image.getWidth(), image.getHeight());
    }

    public void drawImage(Canvas canvas, Rect dst) {
        if (image != null && !image.isRecycled()) {
            // A null source rectangle draws the whole bitmap stretched to dst, without keeping its
            // aspect ratio.
            canvas.drawBitmap(image, null, dst, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background drawable is drawn first, with the image over it.
        super.onDraw(canvas);
        drawImage(canvas, new Rect(0, 0, getWidth(), getHeight()));
    }
}
