/*
 * Extends the library's text sticker view so that clearing the selection also recycles the
 * selected sticker's text bitmap, drops recycled stickers from the canvas and clears the field.
 * The sticker count reads as zero while no canvas view exists.
 */
package com.miribex.photoframe.frame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import org.cyvirix.instatextview.textview.ShowTextStickerView;
import org.cyvirix.lib.sticker.item.TextStickerRenderer;

public class ISShowTextStickerView extends ShowTextStickerView {

    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void clearSelectedTextSticker() {
        super.clearSelectedTextSticker();
        // The selected sticker is read after the base call; when the field is null, the bitmap and
        // canvas cleanup is skipped, but the collection request still runs.
        TextStickerRenderer sticker = this.selectedTextSticker;
        if (sticker != null) {
            Bitmap bmp = sticker.getTextBitmap();
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            stickerCanvasView.removeRecycledStickers();
            this.selectedTextSticker = null;
        }
        System.gc();
    }


    @Override
    public int getStickerCount() {
        // Returns zero when stickerCanvasView is null.
        if (stickerCanvasView != null) {
            return stickerCanvasView.getStickersCount();
        }
        return 0;
    }

}
