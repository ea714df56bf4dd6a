/*
 * Feeds a GridView with CommonPhotoItemView cells, one per ImageMediaItem in the list given to
 * setItems. getView reuses or creates a cell and hands it the item and the size set by
 * setItemSize. It then shows a single- or multi-select badge whose state and count come from the
 * shared SelectionManager, keyed by the item's path. Every cell it hands out is recorded in
 * viewCache so updateViews can later recycle them. setGridView, setItems and setItemSize should
 * run before the grid first asks for views, since getView reads those fields directly.
 */
package org.cyvirix.lib.sysphotoselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.cyvirix.lib.service.ImageMediaItem;
import org.cyvirix.lib.view.CommonPhotoItemView;

public class CommonPhotoAdapter extends BaseAdapter {
    /******************** 成员变量 ***********************/
    private final Context context;
    /**
     * Optional; while null, getView neither tags the image view nor passes the grid to the cell.
     */
    private GridView gridView = null;
    /* 元视图宽度 */
    private int itemWidth = 0;
    /* 元视图长度 */
    private int itemHeight = 0;
    /* 图片数据 */
    List<ImageMediaItem> items;
    /* 选择模式 */
    private int selectMode = 0;

    /**
     * Used as a set: each key maps to itself, so every cell produced by getView appears once
     * however often it is reused.
     */
    HashMap<CommonPhotoItemView, CommonPhotoItemView> viewCache = new HashMap<CommonPhotoItemView, CommonPhotoItemView>();

    /**
     * Calls recycle on every cell recorded in viewCache, but calls clearCache only on the first
     * one the hash map yields, whose order is not defined. The cells stay in viewCache afterwards.
     */
    public void updateViews() {
        int idx = 0;
        Iterator<CommonPhotoItemView> iter = viewCache.keySet().iterator();
        while (iter.hasNext()) {
            CommonPhotoItemView view = iter.next();
            view.recycle();
            if (idx == 0) {
                idx++;
                view.clearCache();
            }
        }
    }

    /*
     * 功能描述:设置父视图
     * 
     * @param 参数描述:父视图
     */
    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    /*
     * 功能描述:初始化方法
     */
    @SuppressWarnings("deprecation")
    public CommonPhotoAdapter(Context context, int mode) {
        this.context = context;
        LayoutInflater.from(context);
        new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        // 1 selects the multi-select badge in getView; any other value selects the single-select
        // badge.
        this.selectMode = mode;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#hasStableIds()
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 功能描述:设置条目列表
     * 
     * @param items 参数描述:条目列表
     */
    public void setItems(List<ImageMediaItem> items) {
        this.items = items;
    }

    /**
     * 功能描述:设置视图大小
     * 
     * @param width:宽度 height:高度 参数描述:
     */
    public void setItemSize(int width, int height) {
        this.itemWidth = width;
        this.itemHeight = height;
    }

    /**
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list reports zero items, so the grid does not call getItem or getView before
        // setItems.
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    /**
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemViewType(int)
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getViewTypeCount()
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageMediaItem imageMediaItem = items.get(position);

        View theView;

        // convertView is cast to CommonPhotoItemView below, so recycled views must come from this
        // adapter.
        if (convertView == null) {
            convertView = new CommonPhotoItemView(context);
        }
        theView = convertView;
        if (viewCache.get((CommonPhotoItemView) theView) == null) {
            viewCache.put((CommonPhotoItemView) theView, (CommonPhotoItemView) theView);
        }
        if (gridView != null) {
            View theImage = theView.findViewById(R.id.imgView);
            // The tag joins a fixed prefix and the item's path, e.g.
            // "GridViewImageView/sdcard/a.jpg" for path /sdcard/a.jpg, and is only set while a
            // grid view is known.
            theImage.setTag("GridViewImageView" + imageMediaItem.getPath());
            ((CommonPhotoItemView) theView).setGridView(gridView);
        }
        ((CommonPhotoItemView) theView).setDataItem(imageMediaItem, itemWidth, itemHeight);

        /* 1 为多选模式 */
        if (selectMode == 1) {
            // The badge shows how many times this path has been picked, read from
            // SelectionManager; an unpicked path hides it and passes a count of 0.
            if (SelectionManager.getInstance().isSelected(imageMediaItem.getPath())) {
                ((CommonPhotoItemView) theView).setMultiSelectViewVisable(true,
                        SelectionManager.getInstance().getSelectCount(imageMediaItem.getPath()));
            } else {
                ((CommonPhotoItemView) theView).setMultiSelectViewVisable(false, 0);
            }
        } else {
            if (SelectionManager.getInstance().isSelected(imageMediaItem.getPath())) {
                ((CommonPhotoItemView) theView).setSingleSelectViewVisable(true,
                        SelectionManager.getInstance().getSelectCount(imageMediaItem.getPath()));
            } else {
                ((CommonPhotoItemView) theView).setSingleSelectViewVisable(false, 0);
            }
        }

        return theView;

    }
}
