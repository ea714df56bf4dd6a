package org.cyvirix.lib.sticker.util;

import org.cyvirix.lib.sticker.item.StickerRenderer;

/**
 * Events of the sticker canvas: a sticker hit or selected, an edit tap or double tap on it, a tap
 * on empty space, and a finished move.
 */
public interface StickerActionListener {
    /**
     * Only onSelected and onTouched carry the sticker; the other events carry nothing.
     */
    void onSelected(StickerRenderer renderer);

    void onEdit();

    void onDoubleTap();

    void onTouched(StickerRenderer renderer);

    void onDeselected();

    void onChanged();
}
