/*
 * Mirrors a ViewPager in a horizontally scrolling strip. setViewPager builds one TextView tab per
 * page title and hooks the pager's scroll callbacks. Each callback stores the page position and
 * offset, scrolls the strip to keep that tab centred, and redraws. onDraw reads the same two
 * fields to slide an indicator from a tab to the next one, and draws thin dividers between the
 * tabs.
 */
package org.cyvirix.lib.sysphotoselector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.cyvirix.lib.utils.ScreenUtils;

/**
 * A scrolling row of tabs, one a page title of a ViewPager: tapping a tab selects its page, and the
 * indicator under the tabs follows the pages as they scroll.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsLayout;
    private final Paint paint = new Paint();
    private int indicatorColor = 0xFF666666;
    private int dividerColor = 0x1A000000;
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab row stretch to the strip's width when the tabs together are narrower than
        // it.
        setFillViewport(true);
        // A HorizontalScrollView is a ViewGroup, which skips onDraw by default; without this the
        // indicator and dividers would never be drawn.
        setWillNotDraw(false);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setViewPager(final ViewPager pager) {
        // Called again, this rebuilds the tabs from the adapter's current titles. The pager must
        // already have its adapter, since getCount is read from it.
        tabsLayout.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = ScreenUtils.dip2px(getContext(), 16);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Places the indicator under the selected tab before the first scroll callback arrives.
        currentPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                currentPosition = position;
                currentOffset = offset;
                View tab = tabsLayout.getChildAt(position);
                if (tab != null) {
                    // Centres the tab as it scrolls. With tab left 300, width 100, strip width 400
                    // and offset 0.5, x = 300 + 50 - 150 = 200. HorizontalScrollView clamps x to
                    // the scrollable range.
                    scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
                }
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsLayout.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsLayout.getChildAt(currentPosition + 1);
        if (next != null) {
            // Moves both edges toward the next tab by the scroll offset: a tab at 0–100 and the
            // next at 100–180 with offset 0.25 give an indicator from 25 to 120.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        int height = getHeight();
        paint.setColor(indicatorColor);
        // The indicator is 3 dp tall and runs along the strip's bottom edge.
        canvas.drawRect(left, height - ScreenUtils.dip2px(getContext(), 3), right, height, paint);
        paint.setColor(dividerColor);
        // Draws one 1 px divider at the right edge of each tab but the last, spanning the middle
        // half of the height.
        for (int i = 0; i < tabsLayout.getChildCount() - 1; i++) {
            float x = tabsLayout.getChildAt(i).getRight();
            canvas.drawRect(x, height / 4f, x + 1, height * 3 / 4f, paint);
        }
    }
}
