/*
 * Renders a text drawer into an offscreen bitmap and paints it over the base sticker renderer,
 * scaled through a copy of the sticker matrix to fit the base bitmap. The bitmap takes the
 * drawer's full width and height. When the drawer has a frame, the text is centred inside that
 * frame; otherwise padding is added on each side. renderBitmap recycles any previous bitmap before
 * creating the new one, and getBitmap exposes the rendered text bitmap in place of the base one
 * once it exists.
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

public class PaddedBitmapLayer extends StickerRenderer {

    private TextDrawer drawer;

    private Bitmap textBitmap;

    /**
     * Replaced in the constructor by the show_text_padding dimension in pixels, truncated to int.
     */
    private int textPadding = 50;

    public PaddedBitmapLayer(TextDrawer drawer, int alpha) {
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
            // super.getBitmap() is called directly so the scale compares against the base
            // renderer's bitmap. The override below would return textBitmap itself and give a
            // ratio of 1.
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
                    sx = sy;
                }
                // The scale goes on a copy, so the shared matrix stays as it was for the next draw.
                matrix.postScale(sx, sx);
            }

            Paint paint = new Paint();
            paint.setAlpha(alpha);
            paint.setAntiAlias(true);
            canvas.drawBitmap(textBitmap, matrix, paint);
        }
    }

    @Override
    public Bitmap getBitmap() {
        // Once rendered, the text bitmap stands in for the base bitmap for callers; before that,
        // or after release, the base one is returned.
        if (textBitmap != null) {
            return textBitmap;
        }
        return super.getBitmap();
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

        int width = drawer.getWidth();
        int height = drawer.getHeight();

        int imagewidth = drawer.getTextRect().width();
        int imageheight = drawer.getTextRect().height();

        int translatex = 0;
        int translatey = 0;
        // With a frame, no padding is added, and the text is centred in the frame and shifted by
        // its origin. A frame 300 wide at x 20 with text 200 wide gives translatex 70.
        if (drawer.hasFrame()) {
            translatex = (int) ((drawer.frameWidth - imagewidth) / 2.0f + drawer.frameX);
            translatey = (int) ((drawer.frameHeight - imageheight) / 2.0f + drawer.frameY);

        } else {

            // Padding goes on both sides, and the text is centred in the padded bitmap.
            width = width + textPadding * 2;
            height = height + textPadding * 2;

            translatex = (width - imagewidth) / 2;
            translatey = (height - imageheight) / 2;
        }

        // createBitmap rejects non-positive sizes, so those skip rendering and keep the previous
        // bitmap.
        if (width > 0 && height > 0) {

            // The old bitmap's pixels are freed before a new bitmap is allocated.
            if (textBitmap != null) {
                if (!textBitmap.isRecycled()) {
                    textBitmap.recycle();
                }
                textBitmap = null;
            }

            // ARGB_4444 stores two bytes per pixel at reduced colour precision.
            textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas c = new Canvas(textBitmap);
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            c.setDrawFilter(pfd);
            drawer.draw(c, translatex, translatey);
        }

    }
}
