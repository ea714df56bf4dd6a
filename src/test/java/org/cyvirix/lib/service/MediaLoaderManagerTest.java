/*
 * Runs the image scan the way the photo picker does and checks what it delivers. scan starts
 * MediaScanHelper, sets up the MediaLoaderManager singleton with a MediaSource, registers a
 * listener that stores the folders and shuts the manager down, then idles the main looper until
 * the listener has run; tearDown stops the helper after each test. With three images in two
 * buckets of TestMediaStore the result holds two folders, which a FolderListAdapter is fed to read
 * titles and items. With no provider installed the result is null.
 */
package org.cyvirix.lib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import java.io.InputStream;
import java.util.List;

import org.cyvirix.lib.view.FolderListAdapter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The editor's photo picker (ThemePhotoSelectView) scan: MediaStore images grouped by folder. */
@RunWith(RobolectricTestRunner.class)
public class MediaLoaderManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by the scan listener and read both after the wait and by the adapter setup.
     */
    private PhotoFolders result;
    private boolean scanned;

    /** Scans as ThemePhotoSelectView.scanImages does and waits for the listener on the main thread. */
    private PhotoFolders scan() throws InterruptedException {
        MediaScanHelper.start();
        MediaLoaderManager.init(context, new MediaSource());
        // The listener checks it is called on the main looper, then shuts the manager down once it
        // has its result.
        MediaLoaderManager.getInstance().setOnScanFinishedListener(folders -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            result = folders;
            scanned = true;
            MediaLoaderManager.shutdown();
        });
        MediaLoaderManager.getInstance().startScan();
        // Up to 200 rounds of 10 ms; the result is posted to the main looper and arrives only
        // while it is idled.
        for (int i = 0; i < 200 && !scanned; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the listener was called", scanned);
        return result;
    }

    @After
    public void tearDown() {
        MediaScanHelper.stop();
    }

    @Test
    public void imagesComeBackGroupedByFolder() throws Exception {
        TestMediaStore.install();
        Uri first = TestMediaStore.addImage(context, "Camera", "a.png");
        TestMediaStore.addImage(context, "Trips", "b.png");
        TestMediaStore.addImage(context, "Camera", "c.png");

        List<List<ImageMediaItem>> folders = scan().getFolderList();
        assertEquals(2, folders.size());
        FolderListAdapter adapter = new FolderListAdapter(context);
        adapter.setListView(new ListView(context));
        adapter.setData(result, folders);
        // The test does not fix folder order, so the Camera index is found by title and Trips is
        // the other one.
        int camera = adapter.getTitle(0).equals("Camera") ? 0 : 1;
        List<ImageMediaItem> cameraFolder = (List<ImageMediaItem>) adapter.getItem(camera);
        assertEquals(2, cameraFolder.size());
        assertEquals("Trips", adapter.getTitle(1 - camera));
        // The two Camera images may also come back in either order.
        ImageMediaItem item = cameraFolder.get(cameraFolder.get(0).getUri().equals(first) ? 0 : 1);
        assertEquals(first, item.getUri());
        // The item's id is the row id, the last segment of its content Uri.
        assertEquals(first.getLastPathSegment(), item.getId());
        assertTrue(item.getPath().endsWith("Camera/a.png"));
        try (InputStream in = context.getContentResolver().openInputStream(item.getUri())) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void noMediaStoreGivesNoFolders() throws Exception {
        // Without TestMediaStore installed, no provider serves the MediaStore authority, yet the
        // scan must still call back, with null.
        assertNull(scan());
    }
}
