package org.cyvirix.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.cyvirix.lib.sticker.drawonview.StickerCanvasView;
import org.cyvirix.lib.sticker.item.StickerRenderer;
import org.cyvirix.lib.sticker.item.a_2;
import org.cyvirix.lib.text.TextDrawer;

/**
 * The text layer over the sticker canvas: finished texts become text stickers (a_2) on the
 * canvas b, c_3 is the selected text sticker, and an edit or double tap on it opens the text
 * editor again. The canvas events reach it through the editor's StickerActionListener.
 */
public class ShowTextStickerView extends View {
    protected StickerCanvasView b;
    protected a_2 c_3;
    private InstaTextView instaTextView;

    public ShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public void setStickerCanvasView(StickerCanvasView canvasView) {
        this.b = canvasView;
    }

    /** Adds the drawer's text as a new text sticker in the middle of the canvas, selected. */
    public void n(TextDrawer drawer) {
        a_2 sticker = new a_2(drawer, b.getWidth());
        sticker.padding = sticker.hashCode();
        Matrix place = new Matrix();
        place.setTranslate((b.getWidth() - sticker.getWidth()) / 2f, (b.getHeight() - sticker.getHeight()) / 2f);
        b.addSticker(sticker, new Matrix(), place, new Matrix());
        b.setCurSelected(sticker.padding);
        c_3 = sticker;
        setSurfaceVisibility(VISIBLE);
    }

    /** Renders the selected text sticker again from its drawer and shows the layer. */
    public void r() {
        if (c_3 != null) c_3.render();
        setSurfaceVisibility(VISIBLE);
        b.refreshStickers();
    }

    /** Texts are placed on the sticker canvas, which has its own size: nothing to set here. */
    public void p(RectF showSize) {
    }

    /** As p. */
    public void q(RectF textSize) {
    }

    public Bitmap getResultBitmap() {
        return b.getResultBitmap();
    }

    public void setSurfaceVisibility(int visibility) {
        setVisibility(visibility);
    }

    /** Clears the current text sticker; the subclass releases its bitmap and drops it. */
    public void c() {
    }

    public int getStickerCount() {
        return b.getStickersCount();
    }

    public void onSelected(StickerRenderer renderer) {
        c_3 = renderer instanceof a_2 ? (a_2) renderer : null;
    }

    public void onEdit() {
        if (c_3 != null) instaTextView.k(c_3.getDrawer());
    }

    public void onDoubleTap() {
        onEdit();
    }

    public void onTouched(StickerRenderer renderer) {
    }

    public void onDeselected() {
        c_3 = null;
    }

    public void onChanged() {
    }
}
