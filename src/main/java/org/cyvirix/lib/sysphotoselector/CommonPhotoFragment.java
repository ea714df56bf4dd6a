/*
 * Hosts a GridView of photos for picking, backed by CommonPhotoAdapter. The caller sets context,
 * select mode and listener, then setPhotoData builds a fresh adapter; onCreateView inflates one of
 * two layouts by singleMode, wires clicks, and installs that adapter or a new empty one. A click
 * asks the shared SelectionManager whether the total pick count is under its limit, then either
 * reports the item and bumps its count or reports the block. Cell size is derived from the screen
 * size in both setPhotoData and onCreateView.
 */
package org.cyvirix.lib.sysphotoselector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.cyvirix.lib.service.ImageMediaItem;
import org.cyvirix.lib.utils.ScreenUtils;

public class CommonPhotoFragment extends Fragment {

    private Context context;
    /* 视图树 */
    private GridView gridView;
    /* 图片数据 */
    private List<ImageMediaItem> items;
    /* 适配器 */
    private CommonPhotoAdapter adapter;
    /* 是否单张图片选择规格 */
    private boolean singleMode = false;
    /* 选择模式，1 为多选 */
    private int selectMode = 1;
    /* 选择模块监听回调接口 */
    private OnCommonPhotoActionListener listener;

    /**
     * Used only in the cell size formulas; this class never applies it to the grid's column count.
     */
    private int columns = 3;

    public static interface OnCommonPhotoActionListener {
        /**
         * 功能描述:单个图片选择响应接口
         * 
         * @param 参数描述:对应图片数据
         */
        public void onItemSelected(ImageMediaItem item, View itemView);

        public void onSelectionBlocked();
    }

    public CommonPhotoFragment() {
    }

    /**
     * Recycles the current adapter's cells; setPhotoData calls it before replacing the adapter,
     * and onDestroy calls it on teardown.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.updateViews();
        }
    }

    /*
     * 功能描述:设置上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Call setSelectMode first, or the new adapter gets the old mode. Before onCreateView,
     * gridView is still null, so only the adapter and data are kept and onCreateView does the
     * sizing and installing; singleMode set here also picks the layout onCreateView inflates.
     */
    public void setPhotoData(List<ImageMediaItem> items, boolean isSingleMode) {
        refreshAdapter();
        this.items = items;
        this.singleMode = isSingleMode;
        adapter = new CommonPhotoAdapter(this.context, selectMode);
        adapter.setGridView(gridView);
        adapter.setItems(items);
        if (null != gridView) {
            gridView.setAdapter(adapter);

            final int width, height;

            if (singleMode) {
                // Example: on a 1080 x 1920 px screen with 3 columns, if dip2px turns 20 into 60
                // px, width = (1080 - 60) / 3 = 340 and height = (1920 / 340 + 2) * 3 + 3 = (5 +
                // 2) * 3 + 3 = 24.
                width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context,
                        5 * (columns + 1)))
                        / columns;
                height = (ScreenUtils.getScreenHeight(context) / width + 2) * columns + columns
                        * 1;
            } else {
                width = 90;
                // Multi mode uses a fixed width of 90; on the same screen height = (1080 / 80 + 1)
                // * (1920 / 80 + 1) = 14 * 25 = 350.
                height = (ScreenUtils.getScreenWidth(context) / 80 + 1)
                        * (ScreenUtils.getScreenHeight(context) / 80 + 1);
            }
            adapter.setItemSize(width, height);
        }
    }

    /**
     * Applies only to adapters created afterwards; an existing adapter keeps the mode it was built
     * with.
     */
    public void setSelectMode(int mode) {
        selectMode = mode;
    }

    /*
     * 功能描述:设置监听
     */
    public void setListener(OnCommonPhotoActionListener l) {
        this.listener = l;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

    }

    /**
     * (non-Javadoc)
     * 
     * @see androidx.fragment.app.Fragment#onCreateView(android.view.
     * LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (context == null) {
            context = this.getActivity();
        }
        View rootView;
        if (singleMode) {
            rootView = inflater.inflate(R.layout.single_image_grid_fragment,
                    container, false);
        } else {
            rootView = inflater.inflate(R.layout.mult_image_grid_fragment,
                    container, false);
        }

        gridView = (GridView) rootView.findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                if (CommonPhotoFragment.this.listener != null) {
                    // The limit is checked before this click is counted: with a limit of 9, a
                    // total of 8 still allows a pick and a total of 9 blocks. The listener sees
                    // the item before its count rises, and notifyDataSetChanged then redraws every
                    // badge with the new counts.
                    if (SelectionManager.getInstance().canSelectMore()) {
                        ImageMediaItem item = (ImageMediaItem) CommonPhotoFragment.this.adapter
                                .getItem(position);
                        CommonPhotoFragment.this.listener.onItemSelected(item,
                                view);
                        SelectionManager.getInstance().increaseCount(
                                item.getPath());
                        CommonPhotoFragment.this.adapter
                                .notifyDataSetChanged();
                    } else {
                        CommonPhotoFragment.this.listener.onSelectionBlocked();
                    }
                }
            }

        });

        // Only when setPhotoData has not run yet; this adapter then has no items and the grid
        // shows empty.
        if (adapter == null) {
            adapter = new CommonPhotoAdapter(this.getActivity(), selectMode);
        }

        adapter.setGridView(gridView);
        int width;
        int height;
        if (singleMode) {
            // Unlike setPhotoData, single mode here subtracts a fixed 30 px instead of a dip2px
            // value, e.g. (1080 - 30) / 3 = 350 on a 1080 px wide screen.
            width = (ScreenUtils.getScreenWidth(context) - 30)
                    / columns;
            height = (ScreenUtils.getScreenHeight(context) / width + 2) * columns + columns
                    * 1;
        } else {
            width = 90;
            height = (ScreenUtils.getScreenWidth(context) / 80 + 1)
                    * (ScreenUtils.getScreenHeight(context) / 80 + 1);
        }
        adapter.setItemSize(width, height);
        gridView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        refreshAdapter();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
