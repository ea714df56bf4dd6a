/*
 * Keeps a list of lens overlay entries that stays empty until initShotData runs. That call sets
 * the Resources and appends eight items, and the list then serves lookups by position or by name.
 */
package com.miribex.instafilter.resource.manager;

import android.content.res.Resources;

import com.miribex.instafilter.resource.TManager;
import com.miribex.instafilter.resource.TRes;
import com.miribex.instafilter.resource.res.ShotRes;

import java.util.ArrayList;
import java.util.List;

public class ShotManager implements TManager {

    private Resources resource;
    private List<ShotRes> resList = new ArrayList<ShotRes>();

    /**
     * Sets resource without adding any items; getCount stays 0 until initShotData runs.
     */
    public void setResources(Resources resource){
        this.resource = resource;
    }
    /**
     * Each call appends eight more items, so calling it twice gives a count of 16 with duplicate
     * names, and name lookup then returns the earlier copy.
     */
    public void initShotData(Resources resource){
        // Assigned before the adds because initAssetItem passes resource to each item it builds.
        this.resource = resource;

        resList.add(initAssetItem("1974",            "lens/s1.png",    "lens/1974.png"));
        resList.add(initAssetItem("absinth02",       "lens/s2.png",    "lens/absinth02.png"));
        resList.add(initAssetItem("buenos_aires",    "lens/s3.png",    "lens/buenos_aires.png"));
        resList.add(initAssetItem("denim",           "lens/s4.png",    "lens/denim.png"));
        resList.add(initAssetItem("denim02",         "lens/s5.png",    "lens/denim02.png"));
        resList.add(initAssetItem("royalblue",       "lens/s6.png",    "lens/royalblue.png"));
        resList.add(initAssetItem("smoky",           "lens/s7.png",    "lens/smoky.png"));
        resList.add(initAssetItem("toaster",         "lens/s8.png",    "lens/toaster.png"));

    }

    protected ShotRes initAssetItem(String name, String ico, String img){
        ShotRes item = new ShotRes();
        item.setResources(resource);
        item.setName(name);
        item.setIconFileName(ico);
        item.setIconLocationType(TRes.LocationType.ASSERT);
        item.setImageFileName(img);
        item.setImageLocationType(TRes.LocationType.ASSERT);
        return item;
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public TRes getRes(int position) {
        // Before initShotData the list is empty, so any position throws IndexOutOfBoundsException.
        return resList.get(position);
    }

    @Override
    public TRes getRes(String name) {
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
