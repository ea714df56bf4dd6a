package org.cyvirix.lib.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text and the paint it is drawn with: white with a dark shadow, in the typeface set by
 * setTypeface, the line alignment set by setTextAlign and the size in dp set by setTextSize.
 */
public class TextDrawer {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public TextDrawer(Context context, String text) {
        this.context = context;
        this.text = text;
        paint.setColor(Color.WHITE);
        // The shadow has a radius of 3 px and sits 1 px right and 1 px down.
        paint.setShadowLayer(3, 1, 1, Color.BLACK);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /** Line alignment: 0 left, 1 centre, 2 right. */
    public void setTextAlign(int align) {
        // An index outside 0..2 throws ArrayIndexOutOfBoundsException.
        paint.setTextAlign(Paint.Align.values()[align]);
    }

    /** Text size in dp. */
    public void setTextSize(int size) {
        // dp to pixels: 20 dp at density 3 is 60 px. The sticker changes only on its next
        // render().
        paint.setTextSize(size * context.getResources().getDisplayMetrics().density);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Nothing is redrawn here; TextStickerRenderer.render() picks the new text up.
        this.text = text;
    }

    public Paint getPaint() {
        return paint;
    }
}
