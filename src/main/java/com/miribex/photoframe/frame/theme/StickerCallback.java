/*
 * Turns sticker panel events into activity actions: a picked image becomes a canvas sticker, and
 * close hides the panel.
 */
package com.miribex.photoframe.frame.theme;

import com.miribex.photoframe.frame.res.ImageRes;
import com.miribex.photoframe.frame.view.StickerView;

class StickerCallback implements StickerView.StickerListener{
    final StickerAction action;
    StickerCallback(StickerAction action) {
        this.action = action;
    }
    @Override
    public void onStickerSelected(ImageRes img) {
        // The limit is checked before the bitmap is fetched, so no bitmap is loaded when the
        // canvas is full.
        if (!action.activity.checkStickerLimit()) return;
        if (img == null) return;
        action.activity.addStickerBitmap(img.getDefaultBitmap(action.activity));

    }

    @Override
    public void onClose() {
        action.activity.hideBottomMenu();
    }

}
