/*
 * Builds a catalog of nine curve presets, each naming an icon, a curve asset, how many times to
 * apply the curve and a lens image. Items sit in the list in constructor order and are looked up
 * by position or exact name; the preset fields are read by whatever code applies the curve.
 */
package com.miribex.instafilter.resource.manager;

import android.content.res.Resources;

import com.miribex.instafilter.resource.CurveFilterRes;
import com.miribex.instafilter.resource.TManager;
import com.miribex.instafilter.resource.TRes;

import java.util.ArrayList;
import java.util.List;

public class CurveFilterManager implements TManager {
    List<CurveFilterRes> resList = new ArrayList<CurveFilterRes>();
    Resources res;

    public CurveFilterManager(Resources res) {
        this.res = res;
        // The "ori" entry carries the same 7AM curve and single pass as "_7AM", with ori.png as
        // its lens.
        resList.add(initAssetItem("ori", "ori.png", 1, "curves/7AM.acv", "ori.png"));
        resList.add(initAssetItem("_7AM", "lens/cc1.png", 1, "curves/7AM.acv", "lens/denim02.png"));
        resList.add(initAssetItem("_1974", "lens/cc2.png", 1, "curves/1974.acv", "lens/1974.png"));
        resList.add(initAssetItem("_absinth", "lens/cc3.png", 1, "curves/Absinth.acv", "lens/absinth02.png"));
        resList.add(initAssetItem("_buenos_aires", "lens/cc4.png", 1, "curves/Buenos Aires.acv", "lens/buenos_aires.png"));
        resList.add(initAssetItem("_denim", "lens/cc5.png", 1, "curves/Denim.acv", "lens/denim.png"));
        resList.add(initAssetItem("_royalblue", "lens/cc6.png", 1, "curves/Royal Blue.acv", "lens/royalblue.png"));
        resList.add(initAssetItem("_smoky", "lens/cc7.png", 1, "curves/Smoky.acv", "lens/smoky.png"));
        resList.add(initAssetItem("_toaster", "lens/cc8.png", 1, "curves/Toaster.acv", "lens/toaster.png"));
    }

    /**
     * Wraps the single lens path in a one-element array, or uses null when the path is empty, so
     * "" gives lenFiles == null rather than {""}.
     */
    protected CurveFilterRes initAssetItem(String name, String ico, int crvt, String acv, String len){
        CurveFilterRes item = new CurveFilterRes();
        item.setResources(res);
        item.setName(name);
        item.setIconFileName(ico);
        item.setIconLocationType(TRes.LocationType.ASSERT);
        String[] lensArr = {len};
        if ("".equals(len)){
            lensArr = null;
        }
        item.crvTimes = crvt;
        item.acvFile = acv;
        item.lenFiles = lensArr;
        // gray is switched on only for an empty name; no entry in the constructor has one, so
        // every item here keeps gray false.
        if ("".equals(name)){
            item.gray = true;
        }
        return item;
    }

    /**
     * Takes the lens array as given, so a null or empty array passes straight through to lenFiles.
     */
    protected CurveFilterRes initAssetItem(String name, String ico, int crvt, String acv, String[] len){
        CurveFilterRes item = new CurveFilterRes();
        item.setName(name);
        item.setIconFileName(ico);
        item.setIconLocationType(TRes.LocationType.ASSERT);
        item.crvTimes = crvt;
        item.acvFile = acv;
        item.lenFiles = len;
        if ("".equals(name)){
            item.gray = true;
        }
        return item;
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public CurveFilterRes getRes(int pos) {
        return  resList.get(pos);
    }

    @Override
    public TRes getRes(String name) {
        // Scans in list order and stops at the first name that compares equal, returning null if
        // none does.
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
        // Returns false regardless of the name.
        return false;
    }


}
