/*
 * Lists the twenty stickers of the cute category as asset resources, in the order the grid shows
 * them. Each name carries a zero-based four-digit number, while the thumbnail and full-image file
 * names use one-based numbers. For example, cute_0000 pairs cute/icons/icon_1.png with cute/1.png,
 * and cute_0019 pairs icon_20.png with 20.png. Nothing clears the list, so calling loadItems a
 * second time appends all twenty again.
 */
package org.cyvirix.lib.sticker.source;

public class CuteStickerSource extends StickerSource {

    /**
     * getContext() is passed along, but createResource uses the source's own context field, so
     * setContext must already have been called.
     */
    @Override
    public void loadItems() {
        items.add(createResource(getContext(), "cute_0000", "cute/icons/icon_1.png", "cute/1.png"));
        items.add(createResource(getContext(), "cute_0001", "cute/icons/icon_2.png", "cute/2.png"));
        items.add(createResource(getContext(), "cute_0002", "cute/icons/icon_3.png", "cute/3.png"));
        items.add(createResource(getContext(), "cute_0003", "cute/icons/icon_4.png", "cute/4.png"));
        items.add(createResource(getContext(), "cute_0004", "cute/icons/icon_5.png", "cute/5.png"));
        items.add(createResource(getContext(), "cute_0005", "cute/icons/icon_6.png", "cute/6.png"));
        items.add(createResource(getContext(), "cute_0006", "cute/icons/icon_7.png", "cute/7.png"));
        items.add(createResource(getContext(), "cute_0007", "cute/icons/icon_8.png", "cute/8.png"));
        items.add(createResource(getContext(), "cute_0008", "cute/icons/icon_9.png", "cute/9.png"));
        items.add(createResource(getContext(), "cute_0009", "cute/icons/icon_10.png", "cute/10.png"));
        items.add(createResource(getContext(), "cute_0010", "cute/icons/icon_11.png", "cute/11.png"));
        items.add(createResource(getContext(), "cute_0011", "cute/icons/icon_12.png", "cute/12.png"));
        items.add(createResource(getContext(), "cute_0012", "cute/icons/icon_13.png", "cute/13.png"));
        items.add(createResource(getContext(), "cute_0013", "cute/icons/icon_14.png", "cute/14.png"));
        items.add(createResource(getContext(), "cute_0014", "cute/icons/icon_15.png", "cute/15.png"));
        items.add(createResource(getContext(), "cute_0015", "cute/icons/icon_16.png", "cute/16.png"));
        items.add(createResource(getContext(), "cute_0016", "cute/icons/icon_17.png", "cute/17.png"));
        items.add(createResource(getContext(), "cute_0017", "cute/icons/icon_18.png", "cute/18.png"));
        items.add(createResource(getContext(), "cute_0018", "cute/icons/icon_19.png", "cute/19.png"));
        items.add(createResource(getContext(), "cute_0019", "cute/icons/icon_20.png", "cute/20.png"));
    }
}
