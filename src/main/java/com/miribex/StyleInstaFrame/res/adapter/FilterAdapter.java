/*
 * Fills an image list with fourteen filter preview entries, each a map of an asset bitmap under
 * "image" and a tag under "text": first the unfiltered "filter_ori", then eight lens entries
 * numbered 01 to 08, then six art entries numbered 01 to 06. All entries are loaded eagerly in the
 * constructor, so every preview bitmap is read from the assets as soon as the adapter is created.
 * Each tag repeats its file's base name, which keeps file and tag in step when entries are added
 * or renamed.
 */
package com.miribex.StyleInstaFrame.res.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.miribex.StyleInstaFrame.view.custome.ImageAdapter;
import com.miribex.lib.bitmap.BitmapDbUtil;

import java.util.HashMap;
import java.util.Map;

public class FilterAdapter extends ImageAdapter {

    public FilterAdapter(Context c) {
        super(c);


        Map<String, Object> dataMap;
        Bitmap bitmap = null;
        // The original, unfiltered entry comes first, so it is the first item added, ahead of
        // every lens and art filter.
        dataMap = new HashMap<String, Object>();
        // Asset paths are relative to the assets root, under the "filter" folder.
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_ori.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_ori");
        addObject(dataMap);


        // Lens entries follow in numeric order; both the file name and the tag carry the two-digit
        // number, so adding lens09 means a new asset file and a matching tag.
        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_lens01.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_lens01");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_lens02.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_lens02");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_lens03.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_lens03");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_lens04.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_lens04");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_lens05.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_lens05");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_lens06.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_lens06");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_lens07.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_lens07");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_lens08.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_lens08");
        addObject(dataMap);


        // Art entries start right after the last lens entry, so their position depends on how many
        // lens entries come before them.
        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_art01.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_art01");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_art02.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_art02");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_art03.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_art03");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_art04.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_art04");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_art05.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_art05");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("filter/filter_art06.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "filter_art06");
        // The last entry added is art06; a new filter appended after this block becomes the final
        // item.
        addObject(dataMap);


    }


}
