/*
 * Lazily creates one shared set of three sticker groups, cute, emoji and heart, with four stickers
 * each. getInstance is synchronized, so concurrent first calls build it only once. getPages
 * returns the live list.
 */
package com.miribex.photoframe.frame.view;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker groups of the sticker panel, one per asset folder.
 */
public class StickerData {
    private static StickerData instance;
    private final List<StickerGroup> pages = new ArrayList<>();

    private StickerData() {
        pages.add(new StickerGroup("cute", 4));
        pages.add(new StickerGroup("emoji", 4));
        pages.add(new StickerGroup("heart", 4));
    }

    public static synchronized StickerData getInstance() {
        if (instance == null) {
            instance = new StickerData();
        }
        return instance;
    }

    public List<StickerGroup> getPages() {
        return pages;
    }
}
