/*
 * Fills an image list with nine share targets, each a map of an asset bitmap from the "share"
 * folder under "image" and a tag under "text". Entries go in the order save, instagram, facebook,
 * twitter, whatsapp, line, tumblr, weibo, more, so save is added first and more last. Each tag
 * repeats its file's base name, so code matching a chosen entry by its text depends on these exact
 * strings.
 */
package com.miribex.StyleInstaFrame.res.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.miribex.StyleInstaFrame.view.custome.ImageAdapter;
import com.miribex.lib.bitmap.BitmapDbUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareAdapter extends ImageAdapter {

    public ShareAdapter(Context c) {
        super(c);
        Map<String, Object> dataMap;
        Bitmap bitmap = null;

        // Saving is listed first, ahead of the network targets.
        dataMap = new HashMap<String, Object>();
        // Loaded eagerly, so all nine icons are read from the assets when the adapter is built.
        bitmap = BitmapDbUtil.getImageFromAssetsFile("share/share_save.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "share_save");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("share/share_instagram.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "share_instagram");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("share/share_facebook.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "share_facebook");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("share/share_twitter.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "share_twitter");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("share/share_whatsapp.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "share_whatsapp");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("share/share_line.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "share_line");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("share/share_tumblr.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "share_tumblr");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("share/share_weibo.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "share_weibo");
        addObject(dataMap);

        // The catch-all "share_more" entry is added last, after every named network.
        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("share/share_more.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "share_more");
        addObject(dataMap);
    }

}
