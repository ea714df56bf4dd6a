/*
 * Feeds a GridView with PhotoItemView cells, one per ImageMediaItem from setItems, sized by
 * setItemSize. getView reuses or creates a cell, gives it the item and size, and shows its
 * selection marker only when the item's path is in selectedPaths. A camera item at position 0 gets
 * a camera icon instead. Each cell handed out is kept in viewCache so resetViews and refreshViews
 * can later recycle them.
 */
package org.cyvirix.lib.sysphotoselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.cyvirix.lib.service.ImageMediaItem;
import org.cyvirix.lib.view.PhotoItemView;

public class PhotoAdapter extends BaseAdapter {
    /******************** 成员变量 ***********************/
    private final Context context;
    private GridView gridView = null;
    /* 元视图宽度 */
    private int itemWidth = 0;
    /* 元视图长度 */
    private int itemHeight = 0;
    /* 图片数据 */
    List<ImageMediaItem> items;

    /**
     * Paths whose cells show the imgSelectView marker; starts empty in the constructor.
     */
    private ArrayList<String> selectedPaths;

    /**
     * Keys map to themselves, so this acts as a set of every cell getView has produced.
     */
    HashMap<PhotoItemView, PhotoItemView> viewCache = new HashMap<PhotoItemView, PhotoItemView>();

    /**
     * Recycles every recorded cell and calls clearCache on only the first one the hash map yields;
     * the cells stay recorded.
     */
    public void resetViews() {
        int idx = 0;
        Iterator<PhotoItemView> iter = viewCache.keySet().iterator();
        while (iter.hasNext()) {
            PhotoItemView view = iter.next();
            view.recycle();
            if (idx == 0) {
                idx++;
                view.clearCache();
            }
        }

    }

    /**
     * Same pass as resetViews, except that the first cell gets refreshCache instead of clearCache.
     */
    public void refreshViews() {
        int idx = 0;
        Iterator<PhotoItemView> iter = viewCache.keySet().iterator();
        while (iter.hasNext()) {
            PhotoItemView view = iter.next();
            view.recycle();
            if (idx == 0) {
                idx++;
                view.refreshCache();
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
    public PhotoAdapter(Context context) {
        this.context = context;
        LayoutInflater.from(context);
        new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        selectedPaths = new ArrayList<String>();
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
        // A null list reports zero items, so getView is not reached before setItems.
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

        // The casts to PhotoItemView below require recycled views to come from this adapter.
        if (convertView == null) {
            convertView = new PhotoItemView(context);
        }
        theView = convertView;
        if (viewCache.get((PhotoItemView) theView) == null) {
            viewCache.put((PhotoItemView) theView, (PhotoItemView) theView);
        }
        if (gridView != null) {
            ((PhotoItemView) theView).setGridView(gridView);
        }
        ((PhotoItemView) theView).setDataItem(imageMediaItem, itemWidth, itemHeight);

        // INVISIBLE rather than GONE keeps the marker's space, so the cell layout does not shift
        // when the selection changes.
        if (selectedPaths.contains(imageMediaItem.getPath())) {
            ((PhotoItemView) theView).findViewById(R.id.imgSelectView).setVisibility(View.VISIBLE);
        } else {
            ((PhotoItemView) theView).findViewById(R.id.imgSelectView).setVisibility(View.INVISIBLE);
        }

        ImageView theImage = (ImageView) (theView).findViewById(R.id.imgView);

        // Placed after setDataItem so the camera drawable is set last; only position 0 is checked,
        // so a camera item elsewhere keeps its normal image.
        if (position == 0 && null != theImage && imageMediaItem.isCameraItem()) {
            theImage.setImageResource(R.drawable.img_camera);
        }

        return convertView;

    }
}
