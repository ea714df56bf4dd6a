/*
 * Starts both photo selector screens against TestMediaStore, which setUp fills with two Camera
 * images and one Trips image before each test; tearDown stops MediaScanHelper after each. The
 * Recording subclasses keep what the screens hand back, a list of confirmed Uris or one selected
 * Uri, so the tests can read it. The scan reports on the main looper, so awaitScan idles it until
 * a condition on the screen holds. The multi selector is checked for folder listing, its limit of
 * nine picks, removal from the chooser bar and back navigation, the single selector for one tab
 * per folder, and a last test checks the grid columns in single mode.
 */
package org.cyvirix.lib.sysphotoselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cyvirix.lib.service.MediaScanHelper;
import org.cyvirix.lib.service.TestMediaStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The two photo selectors over MediaStore photos in two folders, started as screens. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Overrides onConfirm so the Uris the screen confirms stay on the activity for the assertions.
     */
    public static class RecordingMulti extends MultiPhotoSelectorActivity {
        List<Uri> confirmed;

        @Override
        public void onConfirm(List<Uri> locations) {
            confirmed = locations;
        }
    }

    /**
     * Overrides onPhotoSelected to keep the chosen Uri instead of acting on it.
     */
    public static class RecordingSingle extends CommonSinglePhotoSelectorActivity {
        Uri selected;

        @Override
        public void onPhotoSelected(Uri uri) {
            selected = uri;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestMediaStore.install();
        TestMediaStore.addImage(context, "Camera", "a.png");
        TestMediaStore.addImage(context, "Camera", "b.png");
        TestMediaStore.addImage(context, "Trips", "c.png");
    }

    @After
    public void tearDown() {
        MediaScanHelper.stop();
    }

    /** Runs the main thread until the scan has handed the folders to the screen. */
    private static void awaitScan(BooleanSupplier shown) throws InterruptedException {
        // Gives up after 200 rounds of 10 ms; the next assertion then fails on the missing state.
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void multiSelectorPicksPhotosOfAFolder() throws Exception {
        RecordingMulti activity = Robolectric.buildActivity(RecordingMulti.class).setup().get();
        ListView list = activity.findViewById(R.id.listView1);
        // The folder list has no adapter until the scan result reaches the screen.
        awaitScan(() -> list.getAdapter() != null);
        // Two folders, Camera and Trips.
        assertEquals(2, list.getAdapter().getCount());
        TextView count = activity.findViewById(R.id.tx_middle);
        TextView title = activity.findViewById(R.id.tx_title);

        // Folder order is not fixed, so the Camera row is found by its title.
        int camera = activity.folderAdapter.getTitle(0).equals("Camera") ? 0 : 1;
        shadowOf(list).performItemClick(camera);
        // Idling runs any work queued by the click before the title and grid are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camera", title.getText().toString());
        GridView grid = (GridView) activity.albumFragment.getView();
        assertEquals(2, grid.getAdapter().getCount());
        // Clicking both Camera photos makes two picks out of a limit of nine.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        assertEquals("2/9 selected", count.getText().toString());

        ((ViewGroup) activity.chooseBar.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("1/9 selected", count.getText().toString());
        // From 1 pick, ten more clicks on the same photo would make 11, but the count stops at
        // 9/9; the same photo may be picked more than once.
        for (int i = 0; i < 10; i++) {
            grid.performItemClick(null, 0, 0);
        }
        assertEquals("9/9 selected", count.getText().toString());
        activity.findViewById(R.id.btOK).performClick();
        // All nine picks are confirmed, as MediaStore content Uris.
        assertEquals(9, activity.confirmed.size());
        assertTrue(activity.confirmed.get(0).toString().startsWith("content://media/"));

        // The first Back leaves the album for the folder list and restores the album title; the
        // second finishes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(activity.getString(R.string.lib_album), title.getText().toString());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // with no photos, the selector says so
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null);
        // Earlier toasts are cleared so the wait below sees only this screen's toast.
        ShadowToast.reset();
        // The provider installed in setUp is still in place, now without rows.
        Robolectric.buildActivity(RecordingMulti.class).setup();
        awaitScan(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No picture!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void singleSelectorShowsFoldersAsTabs() throws Exception {
        RecordingSingle activity = Robolectric.buildActivity(RecordingSingle.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // The pager gets its adapter only after the scan has delivered the folders.
        awaitScan(() -> pager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // The tab strip's first child holds one tab view per folder, two here.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        // Clicking the second tab turns the pager to page 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();

        // Several page fragments may exist at once; only the resumed one has its first photo
        // clicked.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isResumed()) {
                ((GridView) page.getView()).performItemClick(null, 0, 0);
            }
        }
        String folder = ((TextView) tabs.getChildAt(1)).getText().toString();
        // The single selector hands back a file Uri whose path lies inside the folder named on the
        // chosen tab.
        assertEquals("file", activity.selected.getScheme());
        assertTrue(activity.selected.getPath().contains("/" + folder + "/"));
    }

    @Test
    public void photoGridInSingleModeHasThreeColumns() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonPhotoFragment fragment = new CommonPhotoFragment();
        fragment.setContext(activity);
        // An empty photo list with true puts the fragment in single mode, where the grid must
        // still have three columns.
        fragment.setPhotoData(new ArrayList<>(), true);
        // commitNow attaches the fragment at once, so its grid view exists for the check.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((GridView) fragment.getView()).getNumColumns());
    }
}
