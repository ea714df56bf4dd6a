/*
 * Keeps a list of frame resources in the order they were added, and serves them by position or by
 * name; subclasses fill the list in init through initFrameResItem, which builds each entry from
 * the context set beforehand by setContext.
 */
package com.miribex.StyleInstaFrame.res.manager;

import android.content.Context;
import android.graphics.Rect;

import com.miribex.StyleInstaFrame.res.TFrameRes;
import com.miribex.StyleInstaFrame.res.TRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象的类 和一些基本的共同的方法实现放置
 *
 */
public abstract class CommonFrameManager implements TManager {

    /**
     * Filled only by subclasses; the order entries are added in is the order getRes(int) sees.
     */
    List<TFrameRes> resList = new ArrayList<TFrameRes>();

    Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public abstract void init();

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public TRes getRes(int pos) {
        return resList.get(pos);
    }

    @Override
    public TRes getRes(String name) {

        TFrameRes res;
        // Linear scan; the first entry whose name equals name is returned, and null comes back
        // when none does.
        for (int i = 0; i < resList.size(); i++) {
            res = resList.get(i);
            if (res.getName().compareTo(name) == 0) {
                return res;
            }
        }
        return null;
    }

    @Override
    public boolean isRes(String name) {

        return false;
    }

    public TFrameRes initFrameResItem(Context context, String name, String iconUrl, String frameUrl, TRes.LocationType frmaeType, String maskUrk, TRes.LocationType maskType, Rect maskRect) {
        TFrameRes res = new TFrameRes(context);
        res.setName(name);
        res.setIconUrl(iconUrl);
        // The icon location is fixed to ASSERT whatever else is passed.
        res.setIconType(TRes.LocationType.ASSERT);
        res.setFrameUrl(frameUrl);
        res.setFrameType(frmaeType);
        res.setMaskUrl(maskUrk);
        res.setMaskType(maskType);
        res.setMaskRect(maskRect);
        return res;
    }


}
