package com.miribex.photoframe.frame.view;

import com.miribex.photoframe.frame.res.AssetImageRes;
import com.miribex.photoframe.frame.res.ImageRes;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the sticker panel: the icon &lt;folder&gt;/icons/icon_1.png and the stickers
 * &lt;folder&gt;/1.png to &lt;folder&gt;/&lt;count&gt;.png of an asset folder.
 */
public class StickerGroup {
    private final ImageRes icon;
    private final List<ImageRes> stickers = new ArrayList<>();

    public StickerGroup(String folder, int count) {
        icon = asset(folder + "/icons/icon_1.png");
        // Counts from 1 to count inclusive. A count of 0 gives no stickers, but the icon is still
        // set.
        for (int i = 1; i <= count; i++) {
            stickers.add(asset(folder + "/" + i + ".png"));
        }
    }

    private static ImageRes asset(String path) {
        AssetImageRes res = new AssetImageRes();
        res.setAssetPath("file:///android_asset/" + path);
        return res;
    }

    public ImageRes getIcon() {
        return icon;
    }

    public List<ImageRes> getStickers() {
        return stickers;
    }
}
