package com.miribex.photoframe.mag.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import com.miribex.photoframe.puzzle.TextStyle;

/**
 * A text piece of a template: its TextStyle drawn by a TextContentView, on screen at the view's
 * scale and, for the result, into a bitmap at the template's.
 */
public class EditTextView extends FrameLayout {
    private final TextContentView content;

    public EditTextView(Context context) {
        super(context);
        content = new TextContentView(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The size, offsets and shadow radius (the piece's line spacing) are in template pixels times
     * the view scale. maxCount (padding) limits the length.
     */
    public void setTextPiece(TextStyle piece) {
        // A padding of 0 or less sets no extra limit: the limit is then the text's own length, so
        // the shown text already fills it.
        content.setTextMaxLength(piece.getPadding() > 0 ? piece.getPadding() : piece.getText().length());
        content.setTextString(piece.getText());
        content.setTextColor(piece.getColor());
        // Template pixels to view pixels: a size of 24 at scale 0.5 draws at 12. The shadow
        // offsets are scaled the same way.
        content.setTextSize(piece.getTextSize() * piece.getScale());
        content.setAlign(piece.getAlignment());
        content.setTypeface(loadTypeface(piece));
        content.setStrokeWidth(piece.getOutlineWidth());
        content.setIsShadow(piece.isBold());
        content.setShadowColor(piece.getShadowColor());
        content.setShadowOffset(piece.getOffsetX() * piece.getScale(), piece.getOffsetY() * piece.getScale());
        content.setShadowRadius(piece.getLineSpacing() * piece.getScale());
    }

    /** An asset font nfonts/&lt;name&gt;&lt;suffix&gt;; the default face when the template names none that ships. */
    private Typeface loadTypeface(TextStyle piece) {
        // Only an asset font with a name is tried. Any other source, or a null name, gets the
        // default face. The order of equals is null-safe for the source.
        if ("Assets".equals(piece.getFontSource()) && piece.getFontName() != null) {
            try {
                // A name "Serif" with suffix ".ttf" reads nfonts/Serif.ttf. A missing file throws
                // a RuntimeException, which falls through to the default.
                return Typeface.createFromAsset(getContext().getAssets(), "nfonts/" + piece.getFontName() + piece.getFontSuffix());
            } catch (RuntimeException e) {
                // not shipped
            }
        }
        return Typeface.DEFAULT;
    }

    public void setTextRect(Rect rect) {
        content.setViewRect(rect);
    }

    public Bitmap getTextBitmap(float scale) {
        return content.renderToBitmap(scale);
    }
}
