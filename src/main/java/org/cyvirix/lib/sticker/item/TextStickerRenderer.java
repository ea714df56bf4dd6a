package org.cyvirix.lib.sticker.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.cyvirix.lib.text.TextDrawer;

/**
 * A text sticker: its TextDrawer's lines rendered into its own bitmap, which the renderer draws
 * through its matrix like any sticker bitmap.
 */
public class TextStickerRenderer extends StickerRenderer {
    private final TextDrawer drawer;
    private Bitmap textBitmap;

    public TextStickerRenderer(TextDrawer drawer, int baseWidth) {
        super(baseWidth);
        this.drawer = drawer;
        // The first render has no earlier bitmap to re-centre against, so getBitmap returns a
        // bitmap as soon as the constructor returns.
        render();
    }

    public TextDrawer getDrawer() {
        return drawer;
    }

    /** Renders the drawer's text again (after an edit), keeping the sticker's centre where it was. */
    public void render() {
        Paint paint = drawer.getPaint();
        String[] lines = drawer.getText().split("\n");
        float lineHeight = paint.getFontSpacing();
        float width = 0;
        for (String line : lines) width = Math.max(width, paint.measureText(line));
        // This margin on every side leaves room around the glyphs: 40 px text gives 40 / 4 + 1 =
        // 11 px.
        int margin = (int) (paint.getTextSize() / 4) + 1;
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width) + 2 * margin,
                (int) Math.ceil(lineHeight * lines.length) + 2 * margin, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paint.Align ordinals are LEFT 0, CENTER 1, RIGHT 2, so x lands on the left edge, the
        // middle or the right edge of the widest line.
        float x = margin + width * paint.getTextAlign().ordinal() / 2f;
        // ascent() is negative, so the first baseline sits just low enough for the tallest glyphs
        // to start at the margin.
        float y = margin - paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
        if (textBitmap != null) {
            // This must run before textBitmap is replaced, since it reads the old size. Shifting
            // by half the size change keeps the centre: growing from 100 to 140 px wide moves the
            // origin by -20.
            matrix.preTranslate((textBitmap.getWidth() - bitmap.getWidth()) / 2f, (textBitmap.getHeight() - bitmap.getHeight()) / 2f);
            if (!textBitmap.isRecycled()) textBitmap.recycle();
        }
        textBitmap = bitmap;
    }

    /** The rendered text. */
    public Bitmap getTextBitmap() {
        return textBitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return textBitmap;
    }
}
