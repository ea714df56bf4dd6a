/*
 * Shows sticker groups as pages of a ViewPager, one four-column grid per group, with a tab strip
 * whose tabs carry each group's icon. setData posts the page build. loadStickerPages refills the
 * page list that the pager adapter shares, notifies the adapter and then fills in each tab. A tap
 * on a sticker or on the close button is forwarded to the single StickerListener, when one is set.
 */
package com.miribex.photoframe.frame.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.databinding.ViewBottomStickerBinding;
import com.miribex.photoframe.frame.res.ImageRes;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cyvirix.lib.utils.ScreenUtils;

public class StickerView extends FrameLayout {
    /**
     * Receives both sticker picks and close events; it may be null.
     */
    private StickerListener closeListener;

    /**
     * The same list object is handed to the pager adapter in setupPager(), so it is refilled in
     * place rather than replaced.
     */
    private CopyOnWriteArrayList<View> pageViews;
    private StickerPagerAdapter pagerAdapter;
    private ViewBottomStickerBinding binding;

    public StickerView(Context context) {
        super(context);
        initLayout(context);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // An empty click listener makes this view clickable, so taps on its background are
        // consumed instead of reaching views beneath it.
        setOnClickListener(v -> {
        });
        binding = ViewBottomStickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnClose.setOnClickListener(v -> onCloseClicked(v));
        // The pager is set up after inflation because it reads the binding's tab layout and view
        // pager.
        setupPager();
    }

    private void onCloseClicked(View view) {
        notifyClose();
    }

    private void dispatchSticker(StickerAdapter adapter, ImageRes record) {
        if (closeListener != null) {
            closeListener.onStickerSelected(record);
        }
    }

    private void loadStickerPages(List<StickerGroup> pages) {
        pageViews.clear();
        // Example: if the 10 dp and 71 dp values come to 30 and 213 pixels on a 1080-pixel screen,
        // gapH is (1080 - 30 - 30 - 852) / 8 = 21, one left and one right gap for each of the four
        // columns. gapV reuses the 10 dp left bound.
        int boundLeft = ScreenUtils.dip2px(getContext(), 10);
        int boundRight = ScreenUtils.dip2px(getContext(), 10);
        int itemWidth = ScreenUtils.dip2px(getContext(), 71);
        final int gapH = (ScreenUtils.getScreenWidth(getContext()) - boundLeft - boundRight - itemWidth * 4) / 8;
        final int gapV = boundLeft;

        for (StickerGroup page : pages) {
            RecyclerView pageView = new RecyclerView(getContext());
            pageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Four columns per page; exceptions thrown while laying out children are dropped.
            pageView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception ex) {
                        // no action required
                    }
                }
            });
            pageView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int childIndex = parent.getChildAdapterPosition(view);
                    outRect.bottom = gapV;
                    outRect.left = gapH;
                    outRect.right = gapH;

                    // only the first row gets a top offset
                    if (childIndex < 4) {
                        outRect.top = gapV;
                    }
                }
            });

            StickerAdapter pageAdapter = new StickerAdapter(getContext(), page);
            // Each page's adapter passes the clicked record through dispatchSticker to the
            // listener.
            pageAdapter.setOnStickerClickListener(record -> dispatchSticker(pageAdapter, record));
            pageView.setAdapter(pageAdapter);
            pageViews.add(pageView);
        }
        // Called after all pages are added; the same list object is held by the adapter, and the
        // pages shown before are removed and the new ones added.
        pagerAdapter.notifyDataSetChanged();

        for (int i = 0; i < pages.size(); i++) {
            // A tab already at index i is reused and a missing one is created and added. Each gets
            // the tab_imageview layout with zero padding and the group's icon loaded into it.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab == null) {
                tab = binding.tabLayout.newTab();
                binding.tabLayout.addTab(tab);
            }
            tab.setCustomView(R.layout.tab_imageview);
            View tabView = tab.view;
            tabView.setPadding(0, 0, 0, 0);
            View indicatorView = tabView.findViewById(R.id.imageView);
            StickerGroup group = pages.get(i);
            group.getIcon().loadInto(getContext(), (ImageView) indicatorView);
        }
    }

    protected void setupPager() {
        pagerAdapter = new StickerPagerAdapter();
        pageViews = new CopyOnWriteArrayList<>();
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // pageViews reaches the adapter before the adapter reaches the pager, so getCount() has a
        // list to read.
        pagerAdapter.setPages(pageViews);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setPadding(ScreenUtils.dip2px(getContext(), 10), 0, ScreenUtils.dip2px(getContext(), 10), 0);
    }

    public void notifyClose() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void setData(List<StickerGroup> data) {
        // View.post defers the build to the UI thread's queue; if the view is not yet attached, it
        // waits until attach.
        post(() -> loadStickerPages(data));
    }

    public void setOnCloseListener(StickerListener listener) {
        this.closeListener = listener;
    }

    public interface StickerListener {
        void onStickerSelected(ImageRes record);

        void onClose();
    }

    static class StickerPagerAdapter extends PagerAdapter {
        /**
         * Shared with StickerView's page list; setPages must run before the pager asks for the
         * count.
         */
        private List<View> pages;

        public void setPages(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // The page view is detached from the pager but stays in the list.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // New data brings new page views, so the ones shown are all replaced.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page view is both added and returned as the key, so isViewFromObject matches by
            // identity.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
