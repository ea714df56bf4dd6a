/*
 * Fills an image list with eight lens preview entries, each a map of an asset bitmap under "image"
 * and a tag under "text". Unlike the other adapters, the file names s1 to s8 do not match their
 * tags, so the pairing lives only in this constructor: s1 goes with "1974", s2 with "absinth02",
 * and so on through s8 with "toaster". All eight bitmaps are loaded from the "lens" asset folder
 * as soon as the adapter is created.
 */
package com.miribex.StyleInstaFrame.res.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.miribex.StyleInstaFrame.view.custome.ImageAdapter;
import com.miribex.lib.bitmap.BitmapDbUtil;

import java.util.HashMap;
import java.util.Map;

public class ShotAdapter extends ImageAdapter {

    public ShotAdapter(Context c) {
        super(c);


        Map<String, Object> dataMap;
        Bitmap bitmap = null;
        dataMap = new HashMap<String, Object>();
        // The numbered file name says nothing about the effect, so the tag on the next lines is
        // what names this entry.
        bitmap = BitmapDbUtil.getImageFromAssetsFile("lens/s1.png");
        dataMap.put("image", bitmap);
        // Tags are stored as strings even when they look numeric, as "1974" does here.
        dataMap.put("text", "1974");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("lens/s2.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "absinth02");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("lens/s3.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "buenos_aires");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("lens/s4.png");
        dataMap.put("image", bitmap);
        // "denim" and "denim02" are separate entries with their own files, s4 and s5.
        dataMap.put("text", "denim");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("lens/s5.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "denim02");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("lens/s6.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "royalblue");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("lens/s7.png");
        dataMap.put("image", bitmap);
        dataMap.put("text", "smoky");
        addObject(dataMap);

        dataMap = new HashMap<String, Object>();
        bitmap = BitmapDbUtil.getImageFromAssetsFile("lens/s8.png");
        dataMap.put("image", bitmap);
        // The last entry added is s8, tagged "toaster".
        dataMap.put("text", "toaster");
        addObject(dataMap);



    }


}
