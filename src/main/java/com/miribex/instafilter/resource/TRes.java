package com.miribex.instafilter.resource;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.miribex.lib.bitmap.FilterBitmapDbUtil;

/**
 * A named filter resource with its icon.
 */
public class TRes {
    public enum LocationType {
        RES, ASSERT
    }

    protected Resources res;
    private String name;
    private String iconFileName;
    private LocationType iconLocationType;

    /**
     * Must be set before getIconBitmap() is called for an asset icon.
     */
    public void setResources(Resources res) {
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public void setIconLocationType(LocationType type) {
        this.iconLocationType = type;
    }

    /**
     * The icon asset, or null when the icon is not an asset or does not load.
     */
    public Bitmap getIconBitmap() {
        // Icons of type RES, or with no type set, give null here; only assets are loaded.
        if (iconLocationType != LocationType.ASSERT) {
            return null;
        }
        return FilterBitmapDbUtil.getImageFromAssetsFile(res, iconFileName);
    }

    public String getType() {
        return "TRes";
    }
}
