/*
 * Base for a sticker category. Subclasses fill items in loadItems through createResource, and the
 * ResSource methods getCount and getRes read that list by position. The context given to
 * setContext is copied into each resource created afterwards.
 */
package org.cyvirix.lib.sticker.source;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.resource.WBImageRes;
import org.cyvirix.lib.resource.WBRes;
import org.cyvirix.lib.resource.source.ResSource;

public abstract class StickerSource implements ResSource {
    List<WBImageRes> items = new ArrayList<WBImageRes>();
    Context context;

    public Context getContext() {
        return context;
    }


    @Override
    public WBImageRes getRes(int index) {
        return items.get(index);
    }

    /**
     * Both the thumbnail and the full image are set to load from the app's assets. The resource
     * receives this source's context field, not the argument, so setContext must already have been
     * called.
     */
    protected WBImageRes createResource(Context context, String name, String iconPath, String path) {
        WBImageRes wbRes = new WBImageRes();
        wbRes.setContext(this.context);
        wbRes.setName(name);
        wbRes.setIconFileName(iconPath);
        wbRes.setIconType(WBRes.LocationType.ASSERT);
        wbRes.setPath(path);
        wbRes.setLocationType(WBRes.LocationType.ASSERT);
        return wbRes;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public abstract void loadItems();
}
