package org.cyvirix.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.cyvirix.lib.sticker.drawonview.StickerCanvasView;
import org.cyvirix.lib.sticker.item.StickerRenderer;
import org.cyvirix.lib.sticker.item.TextStickerRenderer;
import org.cyvirix.lib.text.TextDrawer;

/**
 * The text layer over the sticker canvas: finished texts become text stickers
 * (TextStickerRenderer) on stickerCanvasView, selectedTextSticker is the selected one, and an
 * edit or double tap on it opens the text editor again. The canvas events reach it through the
 * editor's StickerActionListener.
 */
public class ShowTextStickerView extends View {
    /**
     * This must be set before adding, refreshing or counting stickers, since those use it without
     * a check.
     */
    protected StickerCanvasView stickerCanvasView;
    protected TextStickerRenderer selectedTextSticker;
    /**
     * This must be set before onEdit can open the editor.
     */
    private InstaTextView instaTextView;

    public ShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public void setStickerCanvasView(StickerCanvasView canvasView) {
        this.stickerCanvasView = canvasView;
    }

    /** Adds the drawer's text as a new text sticker in the middle of the canvas, selected. */
    public void addTextSticker(TextDrawer drawer) {
        TextStickerRenderer sticker = new TextStickerRenderer(drawer, stickerCanvasView.getWidth());
        // setCurSelected below is handed this same padding value, so it has to be set first.
        sticker.padding = sticker.hashCode();
        Matrix place = new Matrix();
        // Centres the sticker. For example, a 1080x1080 canvas with a 400x100 sticker translates
        // by (340, 490).
        place.setTranslate((stickerCanvasView.getWidth() - sticker.getWidth()) / 2f, (stickerCanvasView.getHeight() - sticker.getHeight()) / 2f);
        stickerCanvasView.addSticker(sticker, new Matrix(), place, new Matrix());
        stickerCanvasView.setCurSelected(sticker.padding);
        selectedTextSticker = sticker;
        setSurfaceVisibility(VISIBLE);
    }

    /** Renders the selected text sticker again from its drawer and shows the layer. */
    public void refreshTextStickers() {
        // Only the selected sticker is rendered again; other text stickers keep what they drew.
        if (selectedTextSticker != null) selectedTextSticker.render();
        setSurfaceVisibility(VISIBLE);
        stickerCanvasView.refreshStickers();
    }

    /** Texts are placed on the sticker canvas, which has its own size: nothing to set here. */
    public void setShowSize(RectF showSize) {
    }

    /** As setShowSize. */
    public void setTextSize(RectF textSize) {
    }

    public Bitmap getResultBitmap() {
        return stickerCanvasView.getResultBitmap();
    }

    public void setSurfaceVisibility(int visibility) {
        // The surface here is this view itself.
        setVisibility(visibility);
    }

    /** Clears the current text sticker; the subclass releases its bitmap and drops it. */
    public void clearSelectedTextSticker() {
    }

    public int getStickerCount() {
        return stickerCanvasView.getStickersCount();
    }

    public void onSelected(StickerRenderer renderer) {
        // A non-text sticker clears the selection, so edit and double tap then do nothing.
        selectedTextSticker = renderer instanceof TextStickerRenderer ? (TextStickerRenderer) renderer : null;
    }

    public void onEdit() {
        // With nothing selected, there is nothing to edit.
        if (selectedTextSticker != null) instaTextView.editText(selectedTextSticker.getDrawer());
    }

    public void onDoubleTap() {
        // A double tap acts exactly as edit.
        onEdit();
    }

    public void onTouched(StickerRenderer renderer) {
    }

    public void onDeselected() {
        // After this, onEdit does nothing until a text sticker is selected again.
        selectedTextSticker = null;
    }

    public void onChanged() {
    }
}
