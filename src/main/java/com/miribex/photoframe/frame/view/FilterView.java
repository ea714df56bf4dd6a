/*
 * A bottom panel for picking a filter from a horizontal strip of previews, each showing a sample
 * bitmap with one filter applied. The constructors inflate the layout, load the sample bitmap on a
 * background thread and configure the recycler, then post the setup of the item factory. The host
 * gets every user action through one VarargFunction callback: the string "close", the string "ok",
 * or the chosen FilterIconRes. selectFilter moves the selection highlight from the host side.
 */
package com.miribex.photoframe.frame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.StyleInstaFrame.R;

import org.cyvirix.instafilter.InstaFilterHelper;
import org.cyvirix.instafilter.icon.FilterIconRes;
import org.cyvirix.lib.bitmap.BitmapUtil;
import org.cyvirix.lib.callback.BitmapCallback;
import org.cyvirix.lib.utils.ScreenUtils;

public class FilterView extends FrameLayout {
    private SimpleRecyclerView recyclerView;
    private FilterAdapter filterAdapter;
    /**
     * Volatile because the loader thread writes it and the UI thread reads it while binding items.
     */
    private volatile Bitmap filterBitmap;
    /**
     * Receives "close", "ok" or a FilterIconRes; while it is null, events are dropped.
     */
    private VarargFunction<Object> callback;

    public FilterView(Context context) {
        super(context);
        setContentView(context);
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }


    private void onCloseClick(View view) {
        if (callback != null) {
            callback.compute("close");
        }
    }

    private void onOkClick(View view) {
        if (callback != null) {
            callback.compute("ok");
        }
    }

    private void loadFilterImage() {
        filterBitmap = BitmapUtil.loadAssetBitmap(getResources(), "filter/filter_image.png");
        // Runs on the loader thread, so the refresh is posted to the UI thread, where every item
        // is bound again with the loaded bitmap.
        post(() -> recyclerView.refreshAll());
    }

    private void onFilterSelected(FilterIconRes filterIconRes) {
        if (callback != null) {
            callback.compute(filterIconRes);
        }
    }

    protected void setContentView(Context context) {
        inflate(context, R.layout.view_bottom_filter, this);
        // An empty listener makes the panel clickable, so taps on its blank areas are consumed by
        // the panel.
        setOnClickListener(v -> {
        });
        findViewById(R.id.btn_close).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.btn_ok).setOnClickListener(v -> onOkClick(v));
        // The preview bitmap is loaded off the UI thread. Items bound before it finishes receive a
        // null filterBitmap and are bound again once it is loaded; a failed filter clears the item
        // image.
        new Thread(this::loadFilterImage).start();
        recyclerView = findViewById(R.id.filterView);
        filterAdapter = new FilterAdapter(context);
        // Items get 10dp of spacing, the strip scrolls horizontally and is 117dp tall.
        recyclerView.setSpace(0, ScreenUtils.dip2px(context, 10));
        recyclerView.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setSize(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 117));

        post(this::initRecycler);
    }

    protected void initRecycler() {
        recyclerView.setItemFactory(new SimpleRecyclerView.ItemHolder.ItemFactory() {

            @Override
            protected int getLayoutRes() {
                return R.layout.view_bottom_filter_item;
            }

            @Override
            public int getItemCount() {
                return filterAdapter.getCount();
            }

            @Override
            public SimpleRecyclerView.ItemHolder createHolder(View itemView) {
                return new SimpleRecyclerView.ItemHolder(itemView) {
                    private ImageView imageView;
                    private TextView titleView;
                    private ImageView selectedView;
                    private ImageView selectedTopView;
                    // One callback per holder, so a finished filter result is drawn into this
                    // holder's own image view.
                    private final BitmapCallback bitmapCallback = new BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap) {
                            imageView.setImageBitmap(bitmap);
                        }
                    };

                    @Override
                    protected void initView() {
                        selectedView = itemView.findViewById(R.id.selected);
                        selectedTopView = itemView.findViewById(R.id.selectedTop);
                        imageView = itemView.findViewById(R.id.imageView);
                        titleView = itemView.findViewById(androidx.media.R.id.title);
                    }

                    @Override
                    public void bindData(int position) {
                        FilterIconRes filterIconRes = (FilterIconRes) filterAdapter.getRes(position);
                        titleView.setText(filterIconRes.getShowText());
                        try {
                            // Creates the filter from the item's filter type on every bind; an
                            // exception from creating or applying it clears the image.
                            InstaFilterHelper.applyFilterAsync(filterBitmap, InstaFilterHelper.createFilter(itemView.getContext(), filterIconRes.getFilterType()), bitmapCallback);
                        } catch (Exception e) {
                            imageView.setImageBitmap(null);
                        }
                    }

                    @Override
                    public void onItemClick(int position) {
                        // Only reports the choice to the host callback.
                        onFilterSelected((FilterIconRes) filterAdapter.getRes(position));
                    }

                    @Override
                    protected void onSelected() {
                        selectedView.setVisibility(VISIBLE);
                        selectedTopView.setVisibility(VISIBLE);
                        imageView.setSelected(true);
                        titleView.setSelected(true);
                    }

                    @Override
                    protected void onDeselected() {
                        selectedView.setVisibility(GONE);
                        selectedTopView.setVisibility(GONE);
                        imageView.setSelected(false);
                        titleView.setSelected(false);
                    }
                };
            }
        });
    }


    public void setAction(VarargFunction<Object> action) {
        this.callback = action;
    }


    public void selectFilter(FilterIconRes filterIconRes) {
        // A null filter selects position 0; otherwise the position is the filter's index in the
        // adapter.
        recyclerView.setSelectedPosition(filterIconRes == null ? 0 : filterAdapter.indexOf(filterIconRes));
    }
}
