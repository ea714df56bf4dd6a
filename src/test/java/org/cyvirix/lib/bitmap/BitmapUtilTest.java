/*
 * Exercises the bitmap helpers against a 400x200 PNG written to the cache folder. The file loaders
 * must scale to the limit they are given and return null, not throw, for a folder, a string that
 * is no file path or a missing asset. scaleBitmap must keep a bitmap that already fits and shrink
 * a larger one by its aspect. BitmapLoader hands its result, or null, to a callback on the main
 * looper, which await drains.
 */
package org.cyvirix.lib.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Loading and scaling rules that the share screen and the template views rest on. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadersScaleToTheLimitAndGiveNullInsteadOfThrowing() throws Exception {
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The width, the longer side at 400, comes down to the limit of 150.
        assertEquals(150, BitmapUtil.loadBitmapFromFile(file.getPath(), 150).getWidth());
        // With 2 the 200-pixel height comes back as 100, half of it.
        assertEquals(100, BitmapUtil.getSampledImageFromFile(context, file.getPath(), 2).getHeight());
        // A directory path and a non-path string both give null rather than an exception.
        assertNull(BitmapUtil.getSampledImageFromFile(context, context.getCacheDir().getPath(), 1));
        assertNull(BitmapUtil.getSampledImageFromFile(context, "M0:0,10:0,10:10", 1));
        assertNull(BitmapUtil.loadAssetBitmap(context.getResources(), "missing.png"));

        Bitmap small = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // A 40x20 bitmap already within 612 comes back as the very same object.
        assertSame(small, BitmapUtil.scaleBitmap(small, 612));
        // Limited to 20, the 40-pixel width halves, so the height of 20 becomes 10.
        assertEquals(10, BitmapUtil.scaleBitmap(small, 20).getHeight());
        assertNull(BitmapUtil.scaleBitmap(null, 612));

        List<Bitmap> loaded = new ArrayList<>();
        // The callback arrives later on the main looper, so the list fills only while await idles
        // it.
        BitmapLoader.loadBitmap(context, Uri.fromFile(file), 100, loaded::add);
        await(loaded, 1);
        assertEquals(100, loaded.get(0).getWidth());
        // A file that does not exist still calls back, with null.
        BitmapLoader.loadBitmap(context, Uri.fromFile(new File(file.getPath() + ".none")), 100, loaded::add);
        await(loaded, 2);
        assertNull(loaded.get(1));
    }

    /** Runs the main looper until the callbacks, which come on it, have given count bitmaps. */
    private static void await(List<Bitmap> loaded, int count) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds; the assertions then run whether or not
        // the callback came.
        for (int i = 0; i < 200 && loaded.size() < count; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
