/*
 * Renders a text drawer's output into an offscreen bitmap and paints it as a sticker. renderBitmap
 * sizes the bitmap to the drawer's draw rectangle plus padding on each side and centres the text
 * in it. draw paints the base renderer first, then this bitmap through a copy of the sticker
 * matrix, scaled to fit the base bitmap when there is one. No text is painted until renderBitmap
 * has produced a bitmap, and release frees both the drawer and the bitmap.
 */
package org.cyvirix.lib.text.sticker.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import org.cyvirix.instatextview.R;
import org.cyvirix.lib.sticker.item.StickerRenderer;
import org.cyvirix.lib.text.TextDrawer;

public class BitmapLayer extends StickerRenderer {

    private TextDrawer drawer;

    private Bitmap textBitmap;

    /**
     * Replaced in the constructor by the show_text_padding dimension in pixels, truncated to int.
     */
    private int textPadding = 50;

    public BitmapLayer(TextDrawer drawer, int alpha) {
        super(alpha);
        this.drawer = drawer;
        textPadding = (int) drawer.getContext().getResources().getDimension(
                R.dimen.show_text_padding);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (textBitmap != null) {
            Matrix matrix = new Matrix(this.matrix);
            Bitmap baseBitmap = super.getBitmap();

            float sx = 0;
            float sy = 0;

            if (baseBitmap != null) {
                // Float division keeps the fractional ratio, so a base bitmap smaller than
                // textBitmap scales it down rather than to 0.
                sx = (float) baseBitmap.getWidth()
                        / textBitmap.getWidth();
                sy = (float) baseBitmap.getHeight()
                        / textBitmap.getHeight();
                // uniform scale by the smaller axis ratio
                if (!(sx < sy)) {
                    // With a 200x100 base and a 400x400 text bitmap, sx is 0.5 and sy 0.25, so
                    // 0.25 is used and the text fits on both axes.
                    sx = sy;
                }
                // The scale goes on a copy, so the shared matrix stays as it was for the next draw.
                matrix.postScale(sx, sx);
            }

            Paint paint = new Paint();
            paint.setAlpha(alpha);
            paint.setAntiAlias(true);
            if (textBitmap != null) {
                canvas.drawBitmap(textBitmap, matrix, paint);
            }
        }
    }

    @Override
    public int getHeight() {
        // 0 before renderBitmap runs or after release.
        return textBitmap == null ? 0 : textBitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return textBitmap == null ? 0 : textBitmap.getWidth();
    }

    public TextDrawer getDrawer() {
        return drawer;
    }

    public void release() {
        // Everything is skipped when drawer is null, including the bitmap.
        if (drawer != null) {
            drawer.release();
            if (textBitmap != null) {
                if (!textBitmap.isRecycled()) {
                    textBitmap.recycle();

                }
                textBitmap = null;
            }
        }
    }

    public void renderBitmap() {

        int width = drawer.getDrawRect().width();
        int height = drawer.getDrawRect().height();

        int imagewidth = drawer.getTextRect().width();
        int imageheight = drawer.getTextRect().height();

        int translatex = 0;
        int translatey = 0;

        // Padding goes on both sides. A 300x100 draw rect with padding 50 gives a 400x200 bitmap,
        // and a 280x80 text rect then gets translate (60, 60).
        width = width + textPadding * 2;
        height = height + textPadding * 2;

        translatex = (width - imagewidth) / 2;
        translatey = (height - imageheight) / 2;

        // createBitmap rejects zero or negative sizes, so non-positive sizes leave textBitmap as
        // it was.
        if (width > 0 && height > 0) {

            // Any previous textBitmap is overwritten without being recycled.
            textBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_4444);
            Canvas c = new Canvas(textBitmap);
            // The filter turns on anti-aliasing and bitmap filtering for every paint drawn into
            // this canvas.
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            c.setDrawFilter(pfd);
            drawer.draw(c, translatex, translatey);
        }

    }
}
