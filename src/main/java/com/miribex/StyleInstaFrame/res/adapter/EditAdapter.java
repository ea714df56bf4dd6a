/*
 * Fills an image list with six edit tool entries, each a map holding an asset bitmap under "image"
 * and a tag under "text", added in the order zoom, narrow, left90, right90, eversion, upturn.
 * Every entry follows the same three steps: load the bitmap, store it with its tag, then hand the
 * map to addObject.
 */
package com.miribex.StyleInstaFrame.res.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.miribex.StyleInstaFrame.view.custome.ImageAdapter;
import com.miribex.lib.bitmap.BitmapDbUtil;

import java.util.HashMap;
import java.util.Map;

public class EditAdapter extends ImageAdapter {
    public EditAdapter(Context c) {
        super(c);
        Map<String, Object> dataMap;
        Bitmap bitmap = null;
        // A fresh map for each entry keeps the entries separate; reusing one map would make every
        // added entry the same object, ending up with the last tool's values.
        dataMap = new HashMap<String, Object>();
        // Uses the asset helper's overload that takes no context, unlike TFrameRes, which passes
        // its own context.
        bitmap = BitmapDbUtil.getImageFromAssetsFile("tools/edit_zoom.png");
        dataMap.put("image", bitmap);
        // Each tag matches its asset file's base name, so the text alone identifies which tool was
        // chosen.
        dataMap.put("text", "edit_zoom");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("tools/edit_narrow.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "edit_narrow");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("tools/edit_left90.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "edit_left90");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("tools/edit_right90.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "edit_right90");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("tools/edit_eversion.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "edit_eversion");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("tools/edit_upturn.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "edit_upturn");
        // Placing a new tool between these blocks changes the order in which entries are added.
        addObject(dataMap);
    }
}
