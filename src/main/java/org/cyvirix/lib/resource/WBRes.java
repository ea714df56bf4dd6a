package org.cyvirix.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.io.Serializable;

import org.cyvirix.lib.bitmap.BitmapUtil;
import org.cyvirix.lib.callback.BitmapCallback;

/**
 * A named resource with an icon and a caption. Serializable so that it can travel as an Intent
 * extra; the Context is not kept across that.
 */
public class WBRes implements Serializable {

    /**
     * Where a file of the resource is: app resources, assets, the cache folder, online, or made
     * by filtering another bitmap.
     */
    public enum LocationType {
        RES, ASSERT, CACHE, ONLINE, FILTERED
    }

    protected transient Context context;
    protected boolean asyncIcon = false;
    private String name;
    private String showText;
    private String iconFileName;
    private int iconID;
    private LocationType iconType;

    public void setContext(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public LocationType getIconType() {
        return iconType;
    }

    public void setIconType(LocationType iconType) {
        this.iconType = iconType;
    }

    /**
     * The icon from assets (ASSERT) or app resources (RES); null for other types.
     */
    public Bitmap getIconBitmap() {
        if (iconType == LocationType.ASSERT) {
            return BitmapUtil.loadAssetBitmap(getResources(), iconFileName);
        } else if (iconType == LocationType.RES) {
            return BitmapUtil.loadFromResource(getResources(), iconID);
        }
        return null;
    }

    /**
     * True when the icon is made later and must be asked for with getAsyncIconBitmap.
     */
    public boolean getAsyncIcon() {
        return asyncIcon;
    }

    public void getAsyncIconBitmap(BitmapCallback callback) {
        callback.onBitmapReady(getIconBitmap());
    }
}
