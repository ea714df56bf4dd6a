/*
 * Holds a fixed catalog of nine bokeh overlays, the first being the "ori" entry, each with an icon
 * asset, an image asset and a blend mode. Positions follow the order of the add calls in the
 * constructor, so index 1 is b1 and index 8 is b8.
 */
package com.miribex.instafilter.resource.manager;

import android.content.res.Resources;

import com.miribex.instafilter.resource.MaskRes;
import com.miribex.instafilter.resource.TManager;
import com.miribex.instafilter.resource.TRes;

import java.util.ArrayList;
import java.util.List;

public class BokehManager implements TManager {
    List<MaskRes> resList = new ArrayList<MaskRes>();
    Resources res;

    public BokehManager(Resources res) {
        // Assigned first because initAssetItem reads res for every item it builds.
        this.res = res;
        resList.add(initAssetItem("ori", "ori.png", "ori.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("b1", "bokeh/bb1.png", "bokeh/bokeh1.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("b2", "bokeh/bb2.png", "bokeh/bokeh2.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("b3", "bokeh/bb3.png", "bokeh/bokeh3.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("b4", "bokeh/bb4.png", "bokeh/bokeh4.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("b5", "bokeh/bb5.png", "bokeh/bokeh5.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("b6", "bokeh/bb6.png", "bokeh/bokeh6.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("b7", "bokeh/bb7.png", "bokeh/bokeh7.jpg", MaskRes.MaskMode.SCREEN));
        // b8 is the only MULTIPLY entry; every other item uses SCREEN.
        resList.add(initAssetItem("b8", "bokeh/bb8.png", "bokeh/bokeh8.jpg", MaskRes.MaskMode.MULTIPLY));
    }

    /**
     * Both the icon and the image are marked as asset paths, so MaskRes.getImageBitmap loads the
     * image from assets by imageFileName.
     */
    protected MaskRes initAssetItem(String name, String ico, String img, MaskRes.MaskMode mode){
        MaskRes item = new MaskRes();
        item.setResources(res);
        item.setName(name);
        item.setIconFileName(ico);
        item.setIconLocationType(TRes.LocationType.ASSERT);
        item.setImageFileName(img);
        item.setImageLocationType(TRes.LocationType.ASSERT);
        item.setMaskMode(mode);
        return item;
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public MaskRes getRes(int pos) {
        return  resList.get(pos);
    }

    @Override
    public TRes getRes(String name) {
        // Returns the first exact match, or null; when the list is not empty, a null name throws
        // NullPointerException from String.compareTo.
        TRes res  = null;
        for (int i=0; i < resList.size(); i++){
            TRes r  = resList.get(i);
            if (r.getName().compareTo(name) == 0){
                res = r;
                break;
            }
        }
        return res;
    }

    @Override
    public boolean isRes(String name) {
        // Returns false for every name.
        return false;
    }
}
