/*
 * Holds a fixed catalog of seven art masks, each pairing an icon asset with an image asset and a
 * blend mode. The constructor fills the list in display order, and lookups go by position or by
 * exact name.
 */
package com.miribex.instafilter.resource.manager;

import android.content.res.Resources;

import com.miribex.instafilter.resource.MaskRes;
import com.miribex.instafilter.resource.TManager;
import com.miribex.instafilter.resource.TRes;

import java.util.ArrayList;
import java.util.List;

public class ArtManager implements TManager {
    List<MaskRes> resList = new ArrayList<MaskRes>();
    Resources res;

    public ArtManager(Resources res) {
        // res must be set before the items below are built, since initAssetItem copies it into
        // each one.
        this.res = res;
        resList.add(initAssetItem("ori", "ori.png", "ori.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("art1", "art/aa1.png", "art/art1.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("art2", "art/aa2.png", "art/art2.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("art3", "art/aa3.png", "art/art3.jpg", MaskRes.MaskMode.SCREEN));
        resList.add(initAssetItem("art4", "art/aa4.png", "art/art4.jpg", MaskRes.MaskMode.SCREEN));
        // art5 is the only entry blended with MULTIPLY; all the others use SCREEN.
        resList.add(initAssetItem("art5", "art/aa5.png", "art/art5.jpg", MaskRes.MaskMode.MULTIPLY));
        resList.add(initAssetItem("art6", "art/aa6.png", "art/art6.jpg", MaskRes.MaskMode.SCREEN));
    }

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
        // Valid positions run from 0 to getCount() − 1; anything outside that throws
        // IndexOutOfBoundsException from ArrayList.get.
        return  resList.get(pos);
    }

    @Override
    public TRes getRes(String name) {
        // A linear scan that returns the first item whose name equals the argument exactly, or
        // null when none matches.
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
        // Always reports false, even for names that getRes(String) would find.
        return false;
    }
}
