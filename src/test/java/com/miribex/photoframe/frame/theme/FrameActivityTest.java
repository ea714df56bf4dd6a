/*
 * Drives the collage editor end to end under Robolectric, mostly with the two-slot template. Each
 * test starts the editor with a template in the magres extra and lets time pass with repeated
 * draws. It then acts through taps, synthetic touch gestures and the bottom bar, and checks the
 * composed result bitmap pixel by pixel at the slot centres (205,250) and (595,250). Photos come
 * from TestMediaStore in a single colour each, so one pixel shows which photo a slot holds.
 * Gesture helpers sleep for real between events wherever a press has to count as long.
 */
package com.miribex.photoframe.frame.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.activity.ShareActivity;
import com.miribex.photoframe.frame.FrameMaterialActivity;
import com.miribex.photoframe.frame.material.MaterialRepository;
import com.miribex.photoframe.mag.res.mag.MagRes;
import com.miribex.photoframe.mag.view.DrawView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.cyvirix.lib.resource.WBRes;
import org.cyvirix.lib.service.TestMediaStore;
import org.cyvirix.lib.sticker.drawonview.StickerCanvasView;
import org.cyvirix.lib.view.FolderListAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J3-J9 in the editor: template, picker, gestures, Frame/Filter/Sticker/Text panels, Share, Back. */
@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {
    /** Template 2/1/: 800x600, two slots {20,20,370,460} and {410,20,370,460}, text at {0,490,800,100}. */
    private static final MagRes TWO_SLOTS = MaterialRepository.getInstance().getMaterials().get(7);
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets time pass with the screen drawn every 100 ms, as a device would. */
    private static void settle(Activity activity, int steps) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        // The bitmap is sized once from the laid-out window and reused for every draw; each step
        // also sleeps 10 ms so other threads can make progress, so 40 steps give 4 s of looper
        // time and 0.4 s of real time.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < steps; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(new Canvas(frame));
        }
    }

    private FrameActivity start(MagRes res) throws InterruptedException {
        FrameActivity editor = Robolectric.buildActivity(FrameActivity.class,
                new Intent(app, FrameActivity.class).putExtra("magres", res)).setup().get();
        // Forty steps give the editor time to finish loading the template before any test looks at
        // it.
        settle(editor, 40);
        return editor;
    }

    /** A photo in MediaStore: an 80x60 image of one colour in the folder bucket. */
    private Uri photo(String bucket, int color) throws Exception {
        // The row is added first, and the PNG is then written to cacheDir/<bucket>/<bucket>.png;
        // each bucket holds one 80x60 image, the size the zoom checks later compare against.
        Uri uri = TestMediaStore.addImage(app, bucket, bucket + ".png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), bucket + "/" + bucket + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private static int pixel(FrameActivity editor, int x, int y) {
        // Coordinates are in the result bitmap: for the two-slot template, (205,250) is the centre
        // of slot 0, 20+370/2 and 20+460/2, and (595,250) is that of slot 1, 410+370/2.
        return editor.magView.getResultBitmap().getPixel(x, y);
    }

    private static void bar(FrameActivity editor, String label) {
        // Only the children currently laid out by the bottom bar are searched; the first whose
        // label equals label is clicked, and an AssertionError naming the label is thrown when
        // none matches.
        RecyclerView bar = editor.findViewById(R.id.editor_bottomBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View item = bar.getChildAt(i);
            if (label.equals(((TextView) item.findViewById(R.id.bottomtv)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /** One-finger gesture on the template: down at a, move to b after holdMs, up at b. */
    private static void drag(DrawView view, float[] a, float[] b, long holdMs) {
        // All events share the down time t; a holdMs of 0 gives a tap or quick drag, and 600 gives
        // a long press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        try {
            Thread.sleep(holdMs); // DrawView times presses by the wall clock
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The move and the up go straight to b in one step, both stamped t + holdMs.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_MOVE, b[0], b[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, b[0], b[1], 0));
    }

    private static float[] centre(DrawView view, int slot) {
        // Gestures aim at the exact centre of the slot's rectangle as the draw view reports it.
        Rect r = view.getPhotoRect(slot);
        return new float[]{r.exactCenterX(), r.exactCenterY()};
    }

    @Test
    public void pickerFillsTheSlotsAndGesturesEditThem() throws Exception {
        // Installed before the photos are added, so they go into TestMediaStore and the picker can
        // list them.
        TestMediaStore.install();
        photo("Camera", Color.RED);
        photo("Trips", Color.BLUE);
        FrameActivity editor = start(TWO_SLOTS);
        ViewGroup menu = editor.findViewById(R.id.editor_bottomMenu);
        // The picker is the first child of the bottom menu when the editor opens.
        assertEquals(editor.photoSelectView, menu.getChildAt(0));
        // An empty slot is expected to show one of these twelve colours at its centre, so the
        // check holds whichever of them is used.
        List<Integer> samples = List.of(0xFFEF5350, 0xFF42A5F5, 0xFF66BB6A, 0xFFFFA726, 0xFFAB47BC, 0xFF26A69A,
                0xFFFFEBEE, 0xFFE3F2FD, 0xFFE8F5E9, 0xFFFFF3E0, 0xFFF3E5F5, 0xFFE0F2F1);
        assertTrue(samples.contains(pixel(editor, 205, 250)));
        assertTrue(samples.contains(pixel(editor, 595, 250)));

        // albums: Camera (shown first) and Trips; a tap on a photo fills the next empty slot
        ListView albums = editor.photoSelectView.findViewById(R.id.listView1);
        assertEquals(2, albums.getAdapter().getCount());
        // The GridView sits two levels inside the gridView container, as the first child of its
        // first child.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) editor.photoSelectView.findViewById(R.id.gridView)).getChildAt(0)).getChildAt(0);
        // Only the album shown first is listed in the grid, and it holds one photo.
        assertEquals(1, grid.getAdapter().getCount());
        // A tap fills the next empty slot: slot 0 turns red here, and slot 1 turns blue after the
        // album switch.
        grid.performItemClick(null, 0, 0);
        settle(editor, 10);
        assertEquals(Color.RED, pixel(editor, 205, 250));
        // The test does not rely on album order, so Trips is found by its title at position 0 or
        // 1.
        albums.performItemClick(null, "Trips".equals(((FolderListAdapter) albums.getAdapter()).getTitle(0)) ? 0 : 1, 0);
        grid.performItemClick(null, 0, 0);
        settle(editor, 10);
        assertEquals(Color.BLUE, pixel(editor, 595, 250));

        // iv_clean closes the picker, empties the bottom menu and shows the share button.
        editor.findViewById(R.id.iv_clean).performClick();
        assertEquals(0, menu.getChildCount());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.vShare).getVisibility());
        settle(editor, 5);

        // J5: a tap on a slot reopens the picker; a long press dragged onto the other slot swaps
        DrawView draw = editor.magView.getDrawView();
        // A drag with holdMs 0 that ends where it began is a tap; on slot 1 it brings the picker
        // back.
        drag(draw, centre(draw, 1), centre(draw, 1), 0);
        assertEquals(editor.photoSelectView, menu.getChildAt(0));
        editor.findViewById(R.id.iv_clean).performClick();
        settle(editor, 5);
        // Holding 600 ms on slot 0 before moving onto slot 1 makes a long-press drag, which swaps
        // the photos, so slot 0 turns blue and slot 1 red.
        drag(draw, centre(draw, 0), centre(draw, 1), 600);
        settle(editor, 5);
        assertEquals(Color.BLUE, pixel(editor, 205, 250));
        assertEquals(Color.RED, pixel(editor, 595, 250));

        // a quick drag pans inside the slot, a pinch zooms
        Rect before = new Rect(draw.getSrcRect(0));
        float[] c = centre(draw, 0);
        // A quick 30 px drag to the right pans the photo inside slot 0 and so moves its source
        // rectangle.
        drag(draw, c, new float[]{c[0] + 30, c[1]}, 0);
        assertNotEquals(before, draw.getSrcRect(0));
        int width = draw.getSrcRect(0).width();
        // The fingers spread from 40 px apart to 120 px apart, zooming in so that a narrower part
        // of the photo is shown.
        pinch(draw, c, 20, 60);
        assertTrue(draw.getSrcRect(0).width() < width);
        // zoomed out past the photo, a slot springs back when released
        pinch(draw, centre(draw, 1), 60, 30);
        assertTrue(draw.getSrcRect(1).height() > 60);
        settle(editor, 15);
        assertTrue(draw.getSrcRect(1).height() <= 60);

        // after the swap, unpicking the photo of slot 0 (Trips, blue) leaves slot 1 red
        drag(draw, centre(draw, 0), centre(draw, 0), 0);
        grid.performItemClick(null, 0, 0);
        settle(editor, 10);
        assertEquals(Color.RED, pixel(editor, 595, 250));
    }

    /**
     * A two-finger vertical pinch centred on c. The first finger goes down at c.y - from, and the
     * second joins through ACTION_POINTER_DOWN with pointer index 1 packed into the action. The
     * moves place the fingers at c.y ± steps[i], so the gap runs 2*from, 2*from, from + to, 2*to;
     * with 20 and 60 that is 40, 40, 80, 120 px. The gesture ends with a single-pointer ACTION_UP
     * at t + 50.
     */
    private static void pinch(DrawView view, float[] c, float from, float to) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The second pointer needs an id distinct from the first's 0.
        ids[1].id = 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c[0], c[1] - from, 0));
        float[] steps = {from, from, (from + to) / 2, to};
        for (int i = 0; i < steps.length; i++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = c[0];
            at[0].y = c[1] - steps[i];
            at[1].x = c[0];
            at[1].y = c[1] + steps[i];
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c[0], c[1] - to, 0));
    }

    @Test
    public void aSlowPanEndingOnTheOtherSlotSwapsNothing() throws Exception {
        FrameActivity editor = start(TWO_SLOTS);
        editor.findViewById(R.id.iv_clean).performClick();
        settle(editor, 5);
        int left = pixel(editor, 205, 250);
        int right = pixel(editor, 595, 250);
        // The two empty slots must show different colours, otherwise an exchange could not be
        // seen.
        assertNotEquals(left, right);

        // the finger pans slot 0 at once, then after a while goes on onto slot 1 and lifts there
        DrawView draw = editor.magView.getDrawView();
        float[] a = centre(draw, 0);
        float[] b = centre(draw, 1);
        long t = SystemClock.uptimeMillis();
        draw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        // The first move comes at once, 30 px to the right, so the press turns into a pan before
        // any long press can be timed.
        draw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, a[0] + 30, a[1], 0));
        Thread.sleep(600); // DrawView times presses by the wall clock
        draw.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, b[0], b[1], 0));
        draw.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, b[0], b[1], 0));
        settle(editor, 5);
        // Both pixels are unchanged: a press that began as a pan stays a pan, even when held for
        // 600 ms and lifted on slot 1.
        assertEquals(left, pixel(editor, 205, 250));
        assertEquals(right, pixel(editor, 595, 250));
    }

    @Test
    public void frameButtonReturnsATemplateThatTheEditorShows() throws Exception {
        // Installed with no photos added, so the picker's list is empty.
        TestMediaStore.install();
        FrameActivity editor = start(TWO_SLOTS);
        // with no photos the picker says so
        assertEquals(View.VISIBLE, editor.photoSelectView.findViewById(R.id.tv_no_pictures).getVisibility());
        // the picker's camera asks for the permission first, then starts the camera
        editor.findViewById(R.id.iv_take_cream).performClick();
        // The camera button asks for the permission first, with request code 13.
        assertEquals(13, shadowOf(editor).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        // External storage is reported as mounted before the grant is delivered, since the camera
        // start is checked right after it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        editor.onRequestPermissionsResult(13, new String[]{"android.permission.CAMERA"}, new int[]{0});
        // After the grant, the camera is started for a result with request code 65285.
        assertEquals(65285, shadowOf(editor).getNextStartedActivityForResult().requestCode);

        bar(editor, "Frame");
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(FrameMaterialActivity.class.getName(), request.getComponent().getClassName());
        MagRes portrait = MaterialRepository.getInstance().getMaterials().get(0);
        // The template list's answer is delivered straight to the editor as RESULT_OK, with the
        // first template in magres.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("magres", portrait));
        settle(editor, 40);
        Bitmap result = editor.magView.getResultBitmap();
        // Template 0 is 600x800, portrait, so the result bitmap changes shape after the switch;
        // (10,10) must show that template's expected colour.
        assertEquals(600, result.getWidth());
        assertEquals(800, result.getHeight());
        assertEquals(0xFFFFF3E0, result.getPixel(10, 10));
    }

    @Test
    public void filterStickerAndTextPanels() throws Exception {
        FrameActivity editor = start(TWO_SLOTS);
        editor.findViewById(R.id.iv_clean).performClick();
        ViewGroup menu = editor.findViewById(R.id.editor_bottomMenu);

        // J6: filters listed with previews; a tap filters the photos, close returns to the kept one
        bar(editor, "Filter");
        settle(editor, 20);
        RecyclerView filters = menu.findViewById(R.id.filterView);
        assertTrue(filters.getAdapter().getItemCount() > 1);
        // At least two filters are listed, and the second already has its preview image.
        assertNotNull(((android.widget.ImageView) filters.getChildAt(1).findViewById(R.id.imageView)).getDrawable());
        int before = pixel(editor, 205, 250);
        filters.getChildAt(1).performClick();
        // No photo is picked here, so slot 0's sampled pixel is expected to stay as it was while
        // item 1 becomes marked as selected.
        assertEquals(before, pixel(editor, 205, 250));
        assertEquals(View.VISIBLE, filters.getChildAt(1).findViewById(R.id.selected).getVisibility());
        // btn_ok keeps the choice and closes the panel.
        menu.findViewById(R.id.btn_ok).performClick();
        assertEquals(0, menu.getChildCount());
        bar(editor, "Filter");
        settle(editor, 5);
        // Item 2 is picked and then dropped by btn_close, so reopening shows item 1 still selected
        // and item 2 not.
        filters.getChildAt(2).performClick();
        menu.findViewById(R.id.btn_close).performClick();
        assertEquals(0, menu.getChildCount());
        bar(editor, "Filter");
        settle(editor, 5);
        assertEquals(View.VISIBLE, filters.getChildAt(1).findViewById(R.id.selected).getVisibility());
        assertEquals(View.GONE, filters.getChildAt(2).findViewById(R.id.selected).getVisibility());
        menu.findViewById(R.id.btn_ok).performClick();

        // J7: stickers are added to the canvas up to the limit
        StickerCanvasView canvas = editor.findViewById(R.id.sticker_root);
        bar(editor, "Sticker");
        settle(editor, 10);
        ViewPager pages = menu.findViewById(R.id.view_pager);
        RecyclerView page = (RecyclerView) pages.getChildAt(0);
        // Nine taps on the first sticker: the count follows i up to 8, stays at 8 on the ninth
        // tap, and that tap brings the limit toast.
        for (int i = 1; i <= 9; i++) {
            page.getChildAt(0).performClick();
            assertEquals(Math.min(i, 8), canvas.getStickersCount());
        }
        assertEquals("Add up to 8 stickers", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.btn_close).performClick();

        // J8 past the limit: the Text button is refused the same way
        ShadowToast.reset();
        bar(editor, "Text");
        // Text counts against the same limit of 8, so with 8 stickers on the canvas its panel is
        // refused.
        assertEquals("Add up to 8 stickers", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textBecomesAStickerAndShareComposesTheResult() throws Exception {
        FrameActivity editor = start(TWO_SLOTS);
        editor.findViewById(R.id.iv_clean).performClick();
        StickerCanvasView canvas = editor.findViewById(R.id.sticker_root);
        bar(editor, "Text");
        settle(editor, 5);
        EditText text = editor.findViewById(R.id.mag_edit);
        text.setText("Hi");
        // Confirming the entered text turns it into one sticker on the canvas.
        editor.findViewById(R.id.ok).performClick();
        settle(editor, 5);
        assertEquals(1, canvas.getStickersCount());

        // J9: the result at template size: background, photos through their masks, the template's text
        editor.findViewById(R.id.vShare).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share intent marks its source with the "frame" flag and carries the composed PNG as
        // its data URI, which is decoded here from its path.
        assertEquals("frame", share.getStringExtra("intent_action_flag"));
        Bitmap result = BitmapFactory.decodeFile(share.getData().getPath());
        assertEquals(800, result.getWidth());
        assertEquals(600, result.getHeight());
        // (400,10) lies in the background above both slots, and (22,22) lies two pixels inside
        // slot 0's top-left corner at (20,20).
        assertEquals(0xFFE0F7FA, result.getPixel(400, 10));
        assertEquals(0xFF00ACC1, result.getPixel(22, 22));
        int textPixels = 0;
        // Row 540 falls inside the text area {0,490,800,100}, rows 490 to 589; every second column
        // is checked for the text colour, and one hit is enough.
        for (int x = 0; x < 800; x += 2) {
            textPixels += result.getPixel(x, 540) == 0xFF006064 ? 1 : 0;
        }
        assertTrue(textPixels > 0);

        // Back asks first: Cancel keeps the editor, the back key toggles the dialog, OK leaves
        View dialog = editor.findViewById(R.id.backDialog);
        editor.findViewById(R.id.vBack).performClick();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        editor.findViewById(R.id.backDialogCancelBtn).performClick();
        assertEquals(View.GONE, dialog.getVisibility());
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, dialog.getVisibility());
        editor.findViewById(R.id.backDialogOkBtn).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void otherHardwareKeysAreLeftToTheSystem() throws Exception {
        FrameActivity editor = start(TWO_SLOTS);
        ViewGroup menu = editor.findViewById(R.id.editor_bottomMenu);
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // Volume up is not consumed while the picker is open, and the picker stays in place.
        assertFalse(editor.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertEquals(editor.photoSelectView, menu.getChildAt(0));
        editor.findViewById(R.id.iv_clean).performClick();
        // With the menu closed, volume up is still reported as unhandled and does not raise the
        // back dialog.
        assertFalse(editor.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertNotEquals(View.VISIBLE, editor.findViewById(R.id.backDialog).getVisibility());
    }

    @Test
    public void aTemplateThatDoesNotLoadHasNoImageToShare() throws Exception {
        // A template read from the assets at missing/, which the editor cannot load.
        MagRes missing = new MagRes();
        missing.setResAddr("missing/");
        missing.setResType(WBRes.LocationType.ASSERT);
        FrameActivity editor = start(missing);
        editor.findViewById(R.id.iv_clean).performClick();
        editor.findViewById(R.id.vShare).performClick();
        // Share stops at the no_image toast and starts no activity.
        assertEquals(app.getString(R.string.no_image), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }
}
