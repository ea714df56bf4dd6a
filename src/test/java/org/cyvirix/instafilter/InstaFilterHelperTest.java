package org.cyvirix.instafilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.cyvirix.lib.filter.gpu.GPUFilterType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstaFilterHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Bitmap source = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);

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
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertEquals(30, result.get().getWidth());
        assertEquals(20, result.get().getHeight());
    }
}
