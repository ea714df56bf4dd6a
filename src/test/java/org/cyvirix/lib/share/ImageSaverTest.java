/*
 * Checks the two save paths. BitmapIoUtil.saveBitmap is called directly and its returned path is
 * decoded back to the same 30x20 size, with "" expected for a null bitmap. ImageSaver.saveImage
 * reports through SaveCallback, whose methods append "success" or "failed" to results, and
 * awaitResult idles the main looper until one arrives. The row written into TestMediaStore is then
 * read back for its album path, file name and a decodable file. @Config runs the app's own
 * Application class during these tests.
 */
package org.cyvirix.lib.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;

import com.miribex.StyleInstaFrame.Application.StyleInstaFrameApplication;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.io.BitmapIoUtil;
import org.cyvirix.lib.service.TestMediaStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Saving: the editor's file for the share screen, and the share screen's copy in the gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StyleInstaFrameApplication.class)
public class ImageSaverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Cleared between the two saves so each check sees only its own outcome.
     */
    private final List<String> results = new ArrayList<>();

    private final SaveCallback callback = new SaveCallback() {
        @Override
        public void onSaveSuccess() {
            results.add("success");
        }

        @Override
        public void onSaveFailed() {
            results.add("failed");
        }
    };

    private void awaitResult() throws InterruptedException {
        // Stops at the first outcome or after 200 rounds of 10 ms; an empty list then fails the
        // assertEquals that follows.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savedBitmapGivesAReadableFilePath() {
        String path = BitmapIoUtil.saveBitmap("share", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        Bitmap read = BitmapFactory.decodeFile(path);
        assertEquals(30, read.getWidth());
        assertEquals(20, read.getHeight());
        // A null bitmap gives "" rather than null or an exception.
        assertEquals("", BitmapIoUtil.saveBitmap("none", null));
    }

    @Test
    public void imageSaverWritesIntoTheAlbumAndFailsForNull() throws Exception {
        // A fresh provider, so the saver's MediaStore insert is the only row the query below can
        // find.
        TestMediaStore.install();
        ImageSaver.saveImage(context, "Photo Grid", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888),
                "img1.png", callback, Bitmap.CompressFormat.PNG);
        awaitResult();
        assertEquals(List.of("success"), results);
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "relative_path", "_display_name"}, null, null, null)) {
            c.moveToFirst();
            // The album name sits under Pictures in the row's relative path.
            assertEquals("Pictures/Photo Grid", c.getString(1));
            assertEquals("img1.png", c.getString(2));
            // _data must lead to a decodable image, whether the saver set it or
            // TestMediaStore.openFile assigned it.
            assertNotNull(BitmapFactory.decodeFile(c.getString(0)));
        }

        results.clear();
        // A null bitmap must report failure through the callback, not throw.
        ImageSaver.saveImage(context, "Photo Grid", null, "img2.png", callback, Bitmap.CompressFormat.PNG);
        awaitResult();
        assertEquals(List.of("failed"), results);
    }
}
