/*
 * Robolectric tests that start GalleryActivity with an explicit Intent over five images in a test
 * MediaStore: two in Camera, one in Camera/old and two in Trips. They cover the folder tabs,
 * tapping photos up to the limit passed as an extra, the strip of chosen photos, and handing the
 * URIs back as a result or on to a next Intent. They also cover single-photo picking, camera and
 * system-picker input after a permission request, the first-open tips and an empty store. Helpers
 * poll the main looper until each folder's loader fills its grid, and click() lets enough time
 * pass around a tap for timed actions to run.
 */
package com.miribex.photoframe.gallery.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.gallery.model.MediaCursorHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.cyvirix.lib.service.TestMediaStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** J12: the gallery started by an explicit Intent, over photos inserted into MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Holds the URIs returned by addImage in insertion order a, b, c, d, e, so photos.get(3) is
     * Trips/d.png.
     */
    private final List<Uri> photos = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The store is installed before any image is added, so the inserts below land in it.
        TestMediaStore.install();
        for (String name : new String[]{"Camera/a.png", "Camera/b.png", "Trips/c.png", "Trips/d.png", "Camera/old/e.png"}) {
            // Splitting at the last slash keeps nested folders whole: "Camera/old/e.png" gives the
            // folder "Camera/old" and the name "e.png".
            int slash = name.lastIndexOf('/');
            photos.add(TestMediaStore.addImage(RuntimeEnvironment.getApplication(), name.substring(0, slash), name.substring(slash + 1)));
        }
    }

    /**
     * setup() drives the activity to resumed, so its tabs and pager exist when this returns.
     */
    private GalleryActivity start(Intent intent) {
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    /**
     * The limit travels under the "max_select_pic_number_key" extra.
     */
    private Intent intent(int max) {
        return new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("max_select_pic_number_key", max);
    }

    /** The grid of the page of a folder (null: "All"), once its loader has filled it. */
    private GridView grid(Activity activity, String folder) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.pager);
        // The first page is the fallback when no page matches the folder.
        GalleryPager page = (GalleryPager) pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            String path = ((GalleryPager) pager.getChildAt(i)).getSelectFolder();
            // Matching on the "/" + name suffix keeps "Camera" from matching the Camera/old page,
            // whose path ends in "/old"; a null folder selects the page whose folder is null.
            if (folder == null ? path == null : path != null && path.endsWith("/" + folder)) {
                page = (GalleryPager) pager.getChildAt(i);
            }
        }
        GridView grid = page.findViewById(R.id.grid);
        // Polls up to 300 times with 10 ms sleeps, about 3 seconds, because the loader fills the
        // adapter outside the main thread and idling delivers its result; if the time runs out the
        // grid comes back empty and the caller's asserts fail.
        for (int i = 0; i < 300 && (grid.getAdapter() == null || grid.getChildCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid;
    }

    private void tap(GridView grid, int position) {
        // Passes the child view, position and item id the way a real item tap would; the child
        // index equals the position only while the first rows are on screen.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click past the screen's 500 ms click gate, and the 200 ms before Next hands the photos on. */
    private void click(View view) {
        // 600 ms clears the 500 ms gate, and the 300 ms afterwards covers the 200 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static Uri uriAt(GridView grid, int position) {
        // Each adapter item is the cursor placed at that position, which MediaCursorHelper turns
        // into the photo's URI.
        return MediaCursorHelper.getPhotoUri((Cursor) grid.getAdapter().getItem(position));
    }

    private RecyclerView strip(Activity activity) {
        return activity.findViewById(R.id.gallery_recycler_view);
    }

    @Test
    public void foldersAsTabsAndTapsUpToTheLimitThenNextReturnsTheUris() throws Exception {
        GalleryActivity activity = start(intent(3));
        TabLayout tabs = activity.findViewById(R.id.indicator);
        // The four tabs are "All" plus one tab per folder, and Camera/old is titled "Old"; a Set
        // compares the three folder titles in any order.
        assertEquals(4, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText());
        assertEquals(Set.of("Camera", "Trips", "Old"), Set.of(tabs.getTabAt(1).getText(), tabs.getTabAt(2).getText(),
                tabs.getTabAt(3).getText()));
        ((ViewPager) activity.findViewById(R.id.pager)).setOffscreenPageLimit(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Camera holds a and b; e sits in Camera/old, which has its own page.
        assertEquals(2, grid(activity, "Camera").getAdapter().getCount()); // its own photos, not its sub-folder's
        GridView grid = grid(activity, null);
        assertEquals(5, grid.getAdapter().getCount());
        // Four taps against a limit of 3: the fourth is refused with a toast, and the counter and
        // strip stay at three.
        for (int i = 0; i < 4; i++) {
            tap(grid, i);
        }
        assertEquals("You can add at most 3 stickers", ShadowToast.getTextOfLatestToast());
        assertEquals("(3/3)", ((TextView) activity.findViewById(R.id.gallery_num)).getText().toString());
        assertEquals(3, strip(activity).getAdapter().getItemCount());

        click(activity.findViewById(R.id.gallery_next));
        // With no next Intent, Next sets RESULT_OK with the chosen URIs as a string list under
        // "uris" and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, shadowOf(activity).getResultIntent().getStringArrayListExtra("uris").size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stripDeleteRemovesOneDeleteClearsAndNextStartsTheNextActivity() throws Exception {
        // The next Intent carries an action of its own, and the test reads it back from the shadow
        // instead of resolving it.
        Intent next = new Intent("next.screen");
        GalleryActivity activity = start(intent(5).putExtra("next_activity_intent", next));
        GridView grid = grid(activity, null);
        // The column count comes from the 320dp width over 100dp cells, so it is 3 even though the
        // limit is 5.
        assertEquals(3, ((MediaCursorAdapter) grid.getAdapter()).getNumColumns()); // 320dp over 100dp cells, not the limit
        List<Integer> inserted = new ArrayList<>();
        strip(activity).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(itemCount);
            }
        });
        tap(grid, 0);
        tap(grid, 1);
        // Two taps give two insert events of one item each.
        assertEquals(List.of(1, 1), inserted); // one strip item a tap
        // Deleting strip item 0 removes the first tap's photo, which leaves only grid position 1.
        strip(activity).getChildAt(0).findViewById(R.id.item_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, strip(activity).getAdapter().getItemCount());

        click(activity.findViewById(R.id.gallery_next));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("next.screen", started.getAction());
        // The started Intent carries the one remaining URI, as a string, under "uris".
        assertEquals(List.of(uriAt(grid, 1).toString()), started.getStringArrayListExtra("uris"));

        // gallery_delete clears the whole strip and hides Next.
        click(activity.findViewById(R.id.gallery_delete));
        assertEquals(0, strip(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.gallery_next).getVisibility());
    }

    @Test
    public void withALimitOfOneATapReturnsTheUri() throws Exception {
        GalleryActivity activity = start(intent(1));
        // A limit of 1 hides the bottom bar, and a single tap returns at once.
        assertEquals(View.GONE, activity.findViewById(R.id.gallery_bottom_bar).getVisibility());
        GridView grid = grid(activity, null);
        tap(grid, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // With a limit of 1 the URI comes back as the result Intent's data, not as a list.
        assertEquals(uriAt(grid, 2), shadowOf(activity).getResultIntent().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraAndPickerAskPermissionsThenAddTheirPhotos() throws Exception {
        // Registers a fake camera activity that answers ACTION_IMAGE_CAPTURE in the default
        // category, so the capture Intent resolves.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, capture);
        GalleryActivity activity = start(intent(5));
        click(activity.findViewById(R.id.btn_gallery_camera));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The camera button first asks for permissions with request code 1.
        assertEquals(1, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Drains the permission-dialog Intent Robolectric records, so the next read returns the
        // capture Intent.
        shadowOf(activity).getNextStartedActivityForResult(); // the permission dialog
        // Three results of 0, which is PERMISSION_GRANTED, match the three permissions asked for.
        activity.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{0, 0, 0});
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        // The capture runs under request code 6, and RESULT_OK with null data still adds one photo
        // to the strip.
        assertEquals(6, shot.requestCode);
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(1, strip(activity).getAdapter().getItemCount());

        click(activity.findViewById(R.id.btn_gallery_camera));
        shot = shadowOf(activity).getNextStartedActivityForResult();
        // The capture Intent names a MediaStore row as its output; a cancelled shot deletes that
        // row, so querying it finds nothing.
        Uri placeholder = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        try (Cursor row = activity.getContentResolver().query(placeholder, null, null, null, null)) {
            assertEquals(0, row.getCount());
        }

        // The permissions were already granted, so the picker opens without asking again.
        click(activity.findViewById(R.id.btn_gallery));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker runs under request code 9 with ACTION_PICK.
        assertEquals(9, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photos.get(3)));
        assertEquals(2, strip(activity).getAdapter().getItemCount());
        // The counter reads (2/5): one camera photo and one picked photo against the limit of 5.
        assertEquals("(2/5)", ((TextView) activity.findViewById(R.id.gallery_num)).getText().toString());
    }

    @Test
    public void tipsShowOnTheFirstOpenOnly() {
        // The "show_people_tip_key" extra asks for the tips.
        Intent intent = intent(5).putExtra("show_people_tip_key", true);
        GalleryActivity activity = start(intent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tips_dialog).getVisibility());
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tips_dialog).getVisibility());
        // A second activity started with the same Intent keeps the tips hidden, so the first
        // dismissal outlasts that activity.
        assertEquals(View.GONE, start(intent).findViewById(R.id.tips_dialog).getVisibility());
    }

    @Test
    public void withNoPhotosTheAllPageAloneAndOnlyReadablePickedPhotosComeIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting every image leaves only the "All" page, and its grid is hidden once the loader
        // finds nothing.
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null);
        GalleryActivity activity = start(intent(5));
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.indicator)).getTabCount());
        GridView grid = activity.findViewById(R.id.grid);
        // Polls up to about 3 seconds for the loader to hide the grid.
        for (int i = 0; i < 300 && grid.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, grid.getVisibility());
        // Row "999" was never inserted, so picking it adds nothing; only the readable added photo
        // reaches the strip.
        Uri gone = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "999");
        Uri added = TestMediaStore.addImage(context, "Camera", "new.png");
        for (Uri picked : new Uri[]{gone, added}) {
            click(activity.findViewById(R.id.btn_gallery));
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        }
        assertEquals(1, strip(activity).getAdapter().getItemCount());
    }
}
