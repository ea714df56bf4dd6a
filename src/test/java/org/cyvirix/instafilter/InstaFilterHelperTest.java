/*
 * Checks InstaFilterHelper against the filter panel and a blank 30x20 source bitmap. Each filter
 * FilterAdapter lists after the first must build with no PassthroughFilter in its chain. A one-off
 * apply must keep the bitmap's size. The async apply must call back on the main looper's thread,
 * and FilterIconRes's async icon keeps the source's width.
 */
package org.cyvirix.instafilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.miribex.photoframe.frame.view.FilterAdapter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.cyvirix.instafilter.icon.FilterIconRes;
import org.cyvirix.lib.filter.gpu.GPUFilterType;
import org.cyvirix.lib.filter.gpu.effect.PassthroughFilter;
import org.cyvirix.lib.filter.gpu.father.FilterGroup;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstaFilterHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only sizes and threads are checked, so the blank pixels are enough.
     */
    private final Bitmap source = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);

    @Test
    public void createFilterBuildsEachPanelFilterFromTheShippedAssets() {
        FilterAdapter adapter = new FilterAdapter(context);
        // Item 0 is the no-filter entry, so the loop starts at 1.
        assertEquals(GPUFilterType.NOFILTER, ((FilterIconRes) adapter.getRes(0)).getFilterType());
        for (int i = 1; i < adapter.getCount(); i++) {
            GPUFilterType type = ((FilterIconRes) adapter.getRes(i)).getFilterType();
            GPUImageFilter filter = InstaFilterHelper.createFilter(context, type);
            // A FilterGroup is checked filter by filter, any other filter as a chain of one.
            List<GPUImageFilter> chain = filter instanceof FilterGroup
                    ? ((FilterGroup) filter).getFilters() : Collections.singletonList(filter);
            for (GPUImageFilter f : chain) {
                // a missing or unreadable asset gives a PassthroughFilter
                assertFalse(type.name(), f instanceof PassthroughFilter);
            }
        }
    }

    @Test
    public void applyFilterOnceKeepsTheSize() {
        Bitmap out = InstaFilterHelper.applyFilterOnce(context, source, GPUFilterType.LOMO26);
        assertEquals(30, out.getWidth());
        assertEquals(20, out.getHeight());
    }

    @Test
    public void applyFilterAsyncCallsBackOnTheMainThread() throws Exception {
        AtomicReference<Bitmap> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        InstaFilterHelper.applyFilterAsync(source, InstaFilterHelper.createFilter(context, GPUFilterType.F1), b -> {
            thread.set(Thread.currentThread());
            result.set(b);
        });
        // Up to 100 rounds of a 20 ms sleep plus idling the main looper, about 2 s; the callback
        // runs only when the looper is idled.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Under Robolectric the main looper's thread is the test thread, so the callback must have
        // run during idle() rather than on a worker thread.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertEquals(30, result.get().getWidth());
        assertEquals(20, result.get().getHeight());

        // a filter icon arrives filtered from the source it is given
        FilterIconRes res = new FilterIconRes();
        res.setContext(context);
        res.setFilterType(GPUFilterType.F1);
        res.setSrcBitmap(source);
        AtomicReference<Bitmap> icon = new AtomicReference<>();
        // The icon is delivered to icon::set and polled in the same way as the apply above.
        res.getAsyncIconBitmap(icon::set);
        for (int i = 0; i < 100 && icon.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(30, icon.get().getWidth());
    }
}
