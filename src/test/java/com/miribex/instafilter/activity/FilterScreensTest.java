/*
 * Drives three filter screens under Robolectric against one shared swap image. Before each test a
 * 40x30 bitmap of the single colour PHOTO is written under the key SWAP, and the test waits until
 * the write reports success. Each screen is then opened, a filter is chosen through its own list
 * or buttons, and the screen is accepted, after which the image stored under SWAP is read back.
 * The CPU screen must write back a changed pixel. The GPU and strength screens are checked on the
 * filter object they configure and must return the pixel unchanged.
 */
package com.miribex.instafilter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.miribex.StyleInstaFrame.Application.StyleInstaFrameApplication;
import com.miribex.StyleInstaFrame.OldFrameAppTest;
import com.miribex.StyleInstaFrame.frame.FrameFilterActivity;
import com.miribex.instafilter.R;
import com.miribex.instafilter.widget.HorizontalListView;
import com.miribex.lib.gpuimage.GPUImageContrastFilter;
import com.miribex.lib.gpuimage.GPUImageFilter;
import com.miribex.lib.gpuimage.GPUImageFilterGroup;
import com.miribex.lib.gpuimage.GPUImageMultiplyBlendFilter;
import com.miribex.lib.gpuimage.GPUImageScreenBlendFilter;
import com.miribex.lib.gpuimage.GPUImageToneCurveFilter;
import com.miribex.lib.gpuimage.GPUImageView;
import com.miribex.lib.io.AsyncPutPng;
import com.miribex.lib.io.BitmapIoCache;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StyleInstaFrameApplication.class)
public class FilterScreensTest {
    private static final String SWAP = "SWAP_FILTER_FILE";
    /**
     * rgb(200, 100, 50) fills the whole input, so any single pixel, such as (5, 5), stands for the
     * image.
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);

    @Before
    public void storeTheInput() throws Exception {
        Bitmap input = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        input.eraseColor(PHOTO);
        // The callback hands over the write's outcome; if it had not run by the assertion, get()
        // would return null and assertTrue would fail on unboxing it.
        AtomicReference<Boolean> stored = new AtomicReference<>();
        AsyncPutPng.asyncPutPng(SWAP, input, false, stored::set);
        // settle lets the asynchronous write finish before its result is checked.
        OldFrameAppTest.settle();
        assertTrue(stored.get());
    }

    /**
     * Shared ending: a click on the accept view must leave the screen finishing with RESULT_OK,
     * and the settle before the checks gives any asynchronous write time to complete, so the
     * caller can read SWAP right after.
     */
    private static void accept(Activity screen) throws Exception {
        screen.findViewById(R.id.vAccept).performClick();
        OldFrameAppTest.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cpuScreenFiltersTheSwapImageAndWritesTheResultBack() throws Exception {
        Activity screen = Robolectric.buildActivity(FrameFilterActivity.class).setup().get();
        // The screen is expected to have put exactly one child into the banner container and to
        // have laid out the size view with a nonzero height.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ad_banner)).getChildCount());
        assertTrue(screen.findViewById(R.id.size).getHeight() > 0);
        // a shot, then a tap on the second lens of the list: the lens is shown and accepted
        screen.findViewById(R.id.vShot).performClick();
        ((HorizontalListView) screen.findViewById(R.id.viewSelectorShot).findViewById(R.id.horizontalListView2)).performItemClick(null, 1, 1);
        OldFrameAppTest.settle();
        HorizontalListView lenses = screen.findViewById(R.id.effect_bar).findViewById(R.id.horizontalListView2);
        // The lens bar is tapped with a real DOWN/UP pair 10 ms apart, 5 px inside the left edge
        // of its second child at y = 5, so the widget's own tap handling picks item 1.
        float x = lenses.getChildAt(1).getLeft() + 5;
        lenses.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        lenses.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 5, 0));
        OldFrameAppTest.settle();
        ImageView overlay = screen.findViewById(R.id.img_fg);
        // The overlay's pixel must differ from PHOTO, which shows that the chosen lens changed the
        // image.
        int filtered = ((BitmapDrawable) overlay.getDrawable()).getBitmap().getPixel(5, 5);
        assertNotEquals(PHOTO, filtered);

        accept(screen);
        // The stored image must carry exactly the overlay's filtered pixel, so what is written
        // back is what was shown.
        assertEquals(filtered, BitmapIoCache.getBitmap(SWAP).getPixel(5, 5));
    }

    @Test
    public void gpuScreenSetsTheChosenFilterAndReturnsTheImage() throws Exception {
        Activity screen = Robolectric.buildActivity(GPUFilterActivity.class).setup().get();
        GPUImageView view = screen.findViewById(R.id.gpuimageview);
        assertTrue(view.getHeight() > 0);
        HorizontalListView list = screen.findViewById(R.id.effect_bar).findViewById(R.id.horizontalListView2);
        list.performItemClick(null, 0, 0);
        // assertSame on the class means item 0 is the plain base filter and not any subclass of
        // it.
        assertSame(GPUImageFilter.class, view.getFilter().getClass());
        list.performItemClick(null, 1, 1);
        assertTrue(view.getFilter() instanceof GPUImageToneCurveFilter);
        // After vBokeh the same list positions map to blend filters: item 8 gives multiply, and
        // item 1 now gives screen blend where it gave a tone curve before.
        screen.findViewById(R.id.vBokeh).performClick();
        list.performItemClick(null, 8, 8);
        assertTrue(view.getFilter() instanceof GPUImageMultiplyBlendFilter);
        list.performItemClick(null, 1, 1);
        assertTrue(view.getFilter() instanceof GPUImageScreenBlendFilter);

        accept(screen);
        // the GPU is stood in: the image comes back as it went in
        assertEquals(PHOTO, BitmapIoCache.getBitmap(SWAP).getPixel(5, 5));
    }

    @Test
    public void strengthScreenSetsTheSliderOnItsAdjustmentAndReturnsTheImage() throws Exception {
        Activity screen = Robolectric.buildActivity(StrengthActivity.class).setup().get();
        screen.findViewById(R.id.img_contrast).performClick();
        ((SeekBar) screen.findViewById(R.id.strength_value)).setProgress(75);
        GPUImageView view = screen.findViewById(R.id.gpuimageview);
        // The strength screen's filter is a group whose second member is expected to be the
        // contrast filter; its private contrast field is read by reflection to see the value the
        // slider wrote.
        Object contrast = ((GPUImageFilterGroup) view.getFilter()).getFilters().get(1);
        Field value = GPUImageContrastFilter.class.getDeclaredField("contrast");
        value.setAccessible(true);
        // Progress 75 on the contrast adjustment must yield a contrast of 1.5, within 0.001.
        assertEquals(1.5f, value.getFloat(contrast), 0.001f);

        accept(screen);
        assertEquals(PHOTO, BitmapIoCache.getBitmap(SWAP).getPixel(5, 5));
    }
}
