/*
 * Hosts a configurable GridView of photos backed by PhotoAdapter and reports taps to an
 * OnPhotoClickListener. Column count and spacing live in fields and are pushed to the grid
 * whenever it exists, both in their setters and in onCreateView. Cell width is recomputed from
 * screen width, spacing and columns in setPhotoData, setNumColumns and onCreateView. setPhotoData
 * recycles the old adapter's cells before replacing it, and onDestroy recycles them too.
 */
package org.cyvirix.lib.sysphotoselector;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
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

public class PhotoFragment extends Fragment implements AdapterView.OnItemClickListener {

    private Context context;

    /* 视图树 */
    private GridView gridView;

    private int numColumns = 4;

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;

    /**
     * Picks the layout onCreateView inflates; set through setSingleMode.
     */
    private boolean singleMode = false;

    /* 图片数据 */
    private List<ImageMediaItem> items;
    /* 适配器 */
    private PhotoAdapter adapter;

    private OnPhotoClickListener listener;

    /**
     * 数据集变化时回调
     **/
    class AdapterDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
        }

        @Override
        public void onInvalidated() {
        }
    }

    public PhotoFragment() {
    }

    /**
     * Stores thumbPicWidth in the arguments bundle under the key "thumbPicWidth".
     */
    public static PhotoFragment newInstance(int thumbPicWidth) {
        PhotoFragment fragment = new PhotoFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("thumbPicWidth", thumbPicWidth);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Recycles the adapter's cells, with clearCache on one of them.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.resetViews();
        }
    }

    /**
     * Recycles the adapter's cells, with refreshCache on one of them.
     */
    public void refreshViews() {
        if (adapter != null) {
            adapter.refreshViews();
        }
    }

    /*
     * 功能描述:设置上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Before onCreateView, gridView is null, so only the adapter and data are kept; onCreateView
     * later installs and sizes that same adapter.
     */
    public void setPhotoData(List<ImageMediaItem> items, boolean isSingleMode) {
        refreshAdapter();
        this.items = items;

        adapter = new PhotoAdapter(this.context);
        adapter.setGridView(gridView);
        adapter.registerDataSetObserver(new AdapterDataObserver());
        adapter.setItems(items);

        if (null != gridView) {
            gridView.setAdapter(adapter);
            gridView.setNumColumns(numColumns);
            gridView.setVerticalSpacing(verticalSpacing);
            gridView.setHorizontalSpacing(horizontalSpacing);

            int width;
            int height;

            // Spacing is counted once per gap including both outer edges, hence numColumns + 1.
            // Example: 1080 x 1920 screen, 4 columns, spacing 8: width = (1080 - 8 * 5) / 4 = 260,
            // height = (1920 / 260 + 2) * 4 + 3 = (7 + 2) * 4 + 3 = 39.
            width = (ScreenUtils.getScreenWidth(context) - horizontalSpacing * (numColumns + 1))
                    / numColumns;
            height = (ScreenUtils.getScreenHeight(context) / width + 2) * numColumns + 3;

            adapter.setItemSize(width, height);
        }
    }

    /**
     * hsp:横向的间隔距离， vsp:竖向的间隔距离
     */
    public void setSpacing(int hsp, int vsp) {
        // Only the grid's spacing changes here; cell size picks up the new horizontal spacing at
        // the next setPhotoData or setNumColumns.
        horizontalSpacing = hsp;
        verticalSpacing = vsp;
        if (gridView != null) {
            gridView.setVerticalSpacing(verticalSpacing);
            gridView.setHorizontalSpacing(horizontalSpacing);
        }
    }

    /**
     * columns must be positive and the resulting width at least 1, or the divisions below throw
     * ArithmeticException; sizing only happens once both the grid and the adapter exist.
     */
    public void setNumColumns(int columns) {
        numColumns = columns;
        if (gridView != null) {
            gridView.setNumColumns(numColumns);
            if (null != adapter) {
                int width = (ScreenUtils.getScreenWidth(context) - horizontalSpacing
                        * (numColumns + 1))
                        / numColumns;
                int height = (ScreenUtils.getScreenHeight(context) / width + 2)
                        * numColumns + 3;
                adapter.setItemSize(width, height);
            }
        }
    }

    /*
     * 功能描述:设置监听
     */
    public void setListener(OnPhotoClickListener l) {
        this.listener = l;
    }

    public void setSingleMode(boolean mode) {
        // Read only in onCreateView, so it must be set before the view is created to take effect.
        singleMode = mode;
    }

    /**
     * 回调接口，实现gridview的点击事件
     **/
    public static interface OnPhotoClickListener {
        public void onPhotoClicked(ImageMediaItem mediaItem, View view);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        // A fragment built with the plain constructor has no arguments, so getArguments() returns
        // null and the resulting exception is caught and printed.
        try {
            getArguments().getInt("thumbPicWidth");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * (non-Javadoc)
     * 
     * @see androidx.fragment.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = this.getActivity();
        }
        View rootView;
        if (singleMode) {
            rootView = inflater.inflate(R.layout.single_image_grid_fragment, container, false);
        } else {
            rootView = inflater.inflate(R.layout.mult_image_grid_fragment, container, false);
        }
        gridView = (GridView) rootView.findViewById(R.id.gridView);
        // Column count and spacing set before this point are applied here, since their setters
        // skip the grid while it is null.
        gridView.setNumColumns(numColumns);
        gridView.setVerticalSpacing(verticalSpacing);
        gridView.setHorizontalSpacing(horizontalSpacing);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PhotoFragment.this.listener != null) {
                    // The listener receives the item at the tapped position together with the
                    // tapped cell.
                    ImageMediaItem item = (ImageMediaItem) PhotoFragment.this.adapter.getItem(position);
                    PhotoFragment.this.listener.onPhotoClicked(item, view);
                }
            }

        });
        // An adapter made earlier by setPhotoData is kept, so data supplied before the view
        // existed survives.
        if (adapter == null) {
            adapter = new PhotoAdapter(this.getActivity());
            adapter.registerDataSetObserver(new AdapterDataObserver());
        }
        adapter.setGridView(gridView);
        int width = (ScreenUtils.getScreenWidth(context) - horizontalSpacing
                * (numColumns + 1))
                / numColumns;
        int height = (ScreenUtils.getScreenHeight(context) / width + 2) * numColumns + 3;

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

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

    }

}
