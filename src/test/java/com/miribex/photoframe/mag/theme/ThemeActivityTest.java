/*
 * Drives ThemeActivity under Robolectric over a MediaStore set up with TestMediaStore, whose image
 * files are written under the app cache directory. It checks what the editor renders by reading
 * pixels of MagView's result bitmap. The first test picks photos, applies the slot tools, switches
 * template from the strip and shares. Two smaller tests cover a rotated portrait photo and input
 * that cannot be read. settle lets asynchronous work land before pixels are read, by alternating
 * real sleeps, main-looper time and a full draw of the window.
 */
package com.miribex.photoframe.mag.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.activity.ShareActivity;
import com.miribex.photoframe.mag.material.store.mag.MagDataWrapper;
import com.miribex.photoframe.mag.res.mag.MagRes;
import com.miribex.photoframe.mag.view.DrawView;
import com.miribex.photoframe.mag.view.MagToolView;
import com.miribex.photoframe.mag.view.MagView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.cyvirix.lib.resource.WBRes;
import org.cyvirix.lib.service.TestMediaStore;
import org.cyvirix.lib.view.FolderListAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J11: the Theme screen with a template, its strip, the picker, the slot tools and Share. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void settle(ThemeActivity theme, int steps) throws InterruptedException {
        View screen = theme.getWindow().getDecorView();
        // The screen is drawn into a bitmap of its own size, so pending layout and drawing take
        // place on each step.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Each step gives 10 ms of real time and 100 ms of main-looper time; steps sets how long
        // the screen is given.
        for (int i = 0; i < steps; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(new Canvas(frame));
        }
    }

    /** The result's pixels at the four quarters of the 1/1 template's slot {60,60,480,680}. */
    private static String quarters(ThemeActivity theme) {
        Bitmap result = ((MagView) theme.findViewById(R.id.mag_view)).getResultBitmap();
        // Read as x, y, width, height, the slot spans x 60..540 and y 60..740, so the quarter
        // centres are x 180 and 420 and y 230 and 570; the order is top-left, top-right,
        // bottom-left, bottom-right, as hex ARGB.
        return Integer.toHexString(result.getPixel(180, 230)) + " " + Integer.toHexString(result.getPixel(420, 230)) + " "
                + Integer.toHexString(result.getPixel(180, 570)) + " " + Integer.toHexString(result.getPixel(420, 570));
    }

    private static void tap(DrawView draw, int slot) {
        Rect r = draw.getPhotoRect(slot);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same instant and point, with no movement or delay between them.
        draw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        draw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
    }

    /** The result's pixels at the centres of the 3/8 template's slots 0 and 1. */
    private static String slots(ThemeActivity theme) {
        Bitmap result = ((MagView) theme.findViewById(R.id.mag_view)).getResultBitmap();
        // One point in slot 0 and one in slot 1, as hex ARGB.
        return Integer.toHexString(result.getPixel(300, 160)) + " " + Integer.toHexString(result.getPixel(300, 450));
    }

    private static void tool(ThemeActivity theme, int id) throws InterruptedException {
        theme.findViewById(id).performClick();
        // Two settle steps let the tool's change render before the result is read.
        settle(theme, 2);
    }

    @Test
    public void aTemplateIsFilledEditedChangedAndShared() throws Exception {
        // a photo of four quarters: red, blue over green, yellow
        TestMediaStore.install();
        TestMediaStore.addImage(app, "Camera", "q.png");
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        int[] colours = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
        // Each quarter is 40x30: i % 2 picks the column and i / 2 the row, so i = 2 (green) fills
        // x 0..40, y 30..60, the bottom-left.
        for (int i = 0; i < 4; i++) {
            Paint paint = new Paint();
            paint.setColor(colours[i]);
            new Canvas(photo).drawRect(i % 2 * 40, i / 2 * 30, i % 2 * 40 + 40, i / 2 * 30 + 30, paint);
        }
        // Written under the cache directory at Camera/q.png, the name registered just above.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "Camera/q.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One-colour photos in a Trips album, so picks from it can be told apart by the colour
        // they leave.
        int[] trips = {Color.CYAN, Color.MAGENTA, Color.GRAY};
        for (int i = 0; i < 3; i++) {
            TestMediaStore.addImage(app, "Trips", i + ".png");
            Bitmap solid = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
            solid.eraseColor(trips[i]);
            try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "Trips/" + i + ".png"))) {
                solid.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        // Index 1 is the 1/1 template whose slot quarters() samples.
        Intent start = new Intent(app, ThemeActivity.class).putExtra("magres", MagDataWrapper.getInstance().getMagResList().get(1));
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, start).setup().get();
        settle(theme, 40);
        ViewGroup tools = theme.findViewById(R.id.fl_tool);
        // Once the screen has settled, the photo picker is the first view in the tool area.
        assertEquals(theme.photoSelectView, tools.getChildAt(0));
        RecyclerView strip = theme.findViewById(R.id.list);
        assertEquals(6, strip.getAdapter().getItemCount());

        // a picked photo fills the slot; OK shows Share
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) theme.photoSelectView.findViewById(R.id.gridView)).getChildAt(0)).getChildAt(0);
        grid.performItemClick(null, 0, 0);
        settle(theme, 10);
        // The photo fills the slot unchanged: its four quarters read red, blue, green, yellow in
        // order.
        assertEquals("ffff0000 ff0000ff ff00ff00 ffffff00", quarters(theme));
        // iv_clean closes the picker, empties the tool area and shows Share.
        theme.findViewById(R.id.iv_clean).performClick();
        assertEquals(0, tools.getChildCount());
        assertEquals(View.VISIBLE, theme.findViewById(R.id.vShare).getVisibility());
        settle(theme, 5);

        // a tap on the filled slot shows its tools: mirror, flip, rotate, replace
        DrawView draw = ((MagView) theme.findViewById(R.id.mag_view)).getDrawView();
        tap(draw, 0);
        assertTrue(tools.getChildAt(0) instanceof MagToolView);
        tool(theme, R.id.mag_mirror);
        // Mirror swaps left and right: red trades places with blue, green with yellow.
        assertEquals("ff0000ff ffff0000 ffffff00 ff00ff00", quarters(theme));
        tool(theme, R.id.mag_flip);
        // Flip then swaps top and bottom of the mirrored photo, so yellow comes to the top-left.
        assertEquals("ffffff00 ff00ff00 ff0000ff ffff0000", quarters(theme));
        tool(theme, R.id.mag_rotate);
        // Each quarter moves one place counter-clockwise: the top-right green goes to the top-left
        // and the bottom-right red to the top-right.
        assertEquals("ff00ff00 ffff0000 ffffff00 ff0000ff", quarters(theme)); // a quarter turn
        tool(theme, R.id.mag_change_photo);
        // Replace puts the picker back in the tool area; iv_clean closes it before the strip is
        // used.
        assertEquals(theme.photoSelectView, tools.getChildAt(0));
        theme.findViewById(R.id.iv_clean).performClick();

        // a strip item changes the template: 3/8/ is 600x900
        strip.getChildAt(0).performClick();
        settle(theme, 10);
        assertEquals(900, ((MagView) theme.findViewById(R.id.mag_view)).getResultBitmap().getHeight());

        // Replace on slot 1 opens the picker: two Trips photos fill slots 1 and 2
        draw = ((MagView) theme.findViewById(R.id.mag_view)).getDrawView();
        tap(draw, 1);
        tool(theme, R.id.mag_change_photo);
        ListView albums = theme.photoSelectView.findViewById(R.id.listView1);
        // The Trips row is found by title: position 0 when its title is Trips, otherwise 1.
        albums.performItemClick(null, "Trips".equals(((FolderListAdapter) albums.getAdapter()).getTitle(0)) ? 0 : 1, 0);
        // The same grid reference is clicked, now showing the Trips photos.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        settle(theme, 10);
        theme.findViewById(R.id.iv_clean).performClick();
        // Colours at slots 0 and 1 before the replace.
        String[] before = slots(theme).split(" ");
        // all full: Replace on slot 1 puts the third photo there, slot 0 keeps its photo
        tap(draw, 1);
        tool(theme, R.id.mag_change_photo);
        grid.performItemClick(null, 2, 2);
        settle(theme, 10);
        theme.findViewById(R.id.iv_clean).performClick();
        String[] after = slots(theme).split(" ");
        // Slot 0 unchanged and slot 1 changed show that Replace acts on the tapped slot.
        assertEquals(before[0], after[0]);
        assertNotEquals(before[1], after[1]);

        // Share after the tools' Hide: the shared picture carries no selection outline
        tap(draw, 1);
        // tv_down hides the tools before Share.
        tool(theme, R.id.tv_down);
        theme.findViewById(R.id.vShare).performClick();
        Intent share = shadowOf(theme).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("mag", share.getStringExtra("intent_action_flag"));
        // The share intent's data is a file whose path is decoded directly.
        Bitmap shared = BitmapFactory.decodeFile(share.getData().getPath());
        assertEquals(900, shared.getHeight());
        int[] pixels = new int[600 * 900];
        shared.getPixels(pixels, 0, 600, 0, 0, 600, 900);
        // Every pixel of the 600x900 picture is compared with the outline colour 0xFFFF4081; one
        // match fails the test.
        for (int p : pixels) {
            assertNotEquals(0xFFFF4081, p);
        }
    }

    /** The Theme screen on the 1/1 template, over a MediaStore whose one Camera file holds these bytes. */
    private ThemeActivity startWithCameraFile(String name, byte[] content) throws Exception {
        TestMediaStore.install();
        TestMediaStore.addImage(app, "Camera", name);
        // The raw bytes are written as they are, so content that is not an image can also be
        // offered to the picker.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "Camera/" + name))) {
            out.write(content);
        }
        Intent start = new Intent(app, ThemeActivity.class).putExtra("magres", MagDataWrapper.getInstance().getMagResList().get(1));
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, start).setup().get();
        settle(theme, 40);
        return theme;
    }

    @Test
    public void aQuarterTurnedPortraitPhotoStillFillsItsSlot() throws Exception {
        // One colour throughout, so any covered pixel reads magenta.
        Bitmap portrait = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        portrait.compress(Bitmap.CompressFormat.PNG, 100, png);
        ThemeActivity theme = startWithCameraFile("p.png", png.toByteArray());
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) theme.photoSelectView.findViewById(R.id.gridView)).getChildAt(0)).getChildAt(0);
        grid.performItemClick(null, 0, 0);
        settle(theme, 10);
        theme.findViewById(R.id.iv_clean).performClick();
        settle(theme, 5);

        // the turned photo is landscape: it covers the slot {60,60,480,680} to its top and bottom
        MagView magView = theme.findViewById(R.id.mag_view);
        tap(magView.getDrawView(), 0);
        tool(theme, R.id.mag_rotate);
        Bitmap result = magView.getResultBitmap();
        // After the turn the 60x80 photo lies as 80x60; y 130 and 668 lie inside the slot's span
        // of 60..740, near its top and bottom, and both must be magenta.
        assertEquals(Color.MAGENTA, result.getPixel(300, 130));
        assertEquals(Color.MAGENTA, result.getPixel(300, 668));
    }

    @Test
    public void aPhotoOrTemplateThatCannotBeReadLeavesTheScreenUsable() throws Exception {
        // Bytes that are not an image.
        ThemeActivity theme = startWithCameraFile("bad.png", "not a picture".getBytes());

        // a photo that does not decode: the processing dialog closes
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) theme.photoSelectView.findViewById(R.id.gridView)).getChildAt(0)).getChildAt(0);
        grid.performItemClick(null, 0, 0);
        settle(theme, 10);
        // The fragment tagged process must be gone after the failed decode.
        assertNull(theme.getSupportFragmentManager().findFragmentByTag("process"));

        // a template without its PuzzleInfo.xml: the shown one stays, and a toast says so
        int height = ((MagView) theme.findViewById(R.id.mag_view)).getResultBitmap().getHeight();
        MagRes broken = new MagRes();
        broken.setResType(WBRes.LocationType.CACHE);
        broken.setResAddr(new File(app.getCacheDir(), "missing").getPath());
        // A MagRes pointing at a missing cache folder, opened through the strip adapter directly.
        theme.magResAdapter.onMagOpen(broken);
        assertEquals(app.getString(R.string.mag_load_failed), ShadowToast.getTextOfLatestToast());
        settle(theme, 5);
        assertEquals(height, ((MagView) theme.findViewById(R.id.mag_view)).getResultBitmap().getHeight());
    }
}
