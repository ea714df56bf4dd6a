/*
 * Robolectric test of the StickerView panel fed with the sticker groups from the StickerData
 * singleton. The panel shows one tab per group and a ViewPager whose pages are RecyclerViews of
 * that group's stickers. Tapping an item passes its ImageRes to onStickerSelected, and the close
 * button calls onClose. A second setData swaps in a new set of pages.
 */
package com.miribex.photoframe.frame.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.frame.res.ImageRes;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    @Test
    public void showsATabPerGroupAndHandsOnTheTappedSticker() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both lists record listener calls in order, so the test can check both which sticker came
        // through and how many calls arrived.
        List<ImageRes> picked = new ArrayList<>();
        List<String> closed = new ArrayList<>();
        StickerView panel = new StickerView(activity);
        // The listener passed here receives both callbacks, the sticker pick and the close.
        panel.setOnCloseListener(new StickerView.StickerListener() {
            @Override
            public void onStickerSelected(ImageRes record) {
                picked.add(record);
            }

            @Override
            public void onClose() {
                closed.add("close");
            }
        });
        // The data is set before the panel is shown, and the idle lets the pager lay out its pages
        // and bind their view holders; otherwise findViewHolderForAdapterPosition would return
        // null.
        panel.setData(StickerData.getInstance().getPages());
        activity.setContentView(panel);
        shadowOf(Looper.getMainLooper()).idle();

        // The shared data holds three groups, so the panel shows three tabs.
        assertEquals(3, ((TabLayout) panel.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView page = (RecyclerView) ((ViewPager) panel.findViewById(R.id.view_pager)).getChildAt(0);
        page.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Adapter position 1 on the first page is the second sticker of group 0.
        ImageRes expected = StickerData.getInstance().getPages().get(0).getStickers().get(1);
        assertEquals(List.of(expected), picked);
        Bitmap sticker = expected.getDefaultBitmap(activity);
        // The picked record's default bitmap decodes at 128 pixels wide.
        assertEquals(128, sticker.getWidth());

        panel.findViewById(R.id.btn_close).performClick();
        assertEquals(1, closed.size());

        List<StickerGroup> groups = StickerData.getInstance().getPages();
        // subList(1, 3) holds groups 1 and 2, so the pager drops to two pages and its first page
        // now shows group 1.
        panel.setData(groups.subList(1, 3)); // new groups replace the pages shown
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = panel.findViewById(R.id.view_pager);
        assertEquals(2, pager.getChildCount());
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // picked.get(1) is the second pick, made on the new first page, so it must be group 1's
        // second sticker.
        assertEquals(groups.get(1).getStickers().get(1), picked.get(1));
    }
}
