/*
 * Robolectric tests that run the frame picker (MainActivity) and the editor (FrameActivity) end to
 * end. They click grid cells and bar buttons, feed activity results back through the shadow
 * activity, and check the intents, toasts and pixels that come out. Test photos are solid-colour
 * PNGs, so one pixel in the middle of the output tells whether the photo or a filtered version of
 * it is shown there. Editor steps that load or change images are followed by settle before the
 * next check.
 */
package com.miribex.StyleInstaFrame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import com.miribex.StyleInstaFrame.Application.StyleInstaFrameApplication;
import com.miribex.StyleInstaFrame.frame.FrameActivity;
import com.miribex.StyleInstaFrame.view.common.MaskScrollImageViewTouch;
import com.miribex.StyleInstaFrame.view.custome.ImageLayout;
import com.miribex.StyleInstaFrame.view.widget.FrameView;
import com.miribex.lib.bitmap.BitmapDbUtil;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = StyleInstaFrameApplication.class)
public class OldFrameAppTest {
    /**
     * The test photo's solid colour; a pixel equal to it means the unfiltered photo is shown at
     * that point.
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);

    /** Runs the main looper while the screen's worker threads finish and call back. */
    public static void settle() throws InterruptedException {
        // 40 rounds of 50 ms advance the main looper by 2 s of fake time, while the short real
        // sleeps give other threads time to post their results.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private static GridView grid(ViewPager pager, int frames) {
        // ViewPager holds as children only the pages it has made, so the wanted page must be the
        // current one or one beside it. Its grid is told apart by its frame count, 14 or 16 in
        // these tests.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(R.id.frame_gridView);
            if (grid != null && grid.getCount() == frames) {
                return grid;
            }
        }
        throw new AssertionError("no page of " + frames + " frames");
    }

    private static Uri photo(String name, int color) throws Exception {
        // The photo is 400 x 300, filled with one colour and saved as lossless PNG, so every pixel
        // of the decoded photo keeps that colour.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static ActivityController<FrameActivity> openEditor() throws Exception {
        // Starts the editor the way the picker does, with the first MAG frame and a photo. curItem
        // goes as a string, the same form the picker's result uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class)
                .putExtra("resType", "MAG").putExtra("resName", "mag_0001")
                .putExtra("uri", photo("photo.png", PHOTO).toString()).putExtra("curItem", "0");
        ActivityController<FrameActivity> editor = Robolectric.buildActivity(FrameActivity.class, intent).setup();
        settle();
        return editor;
    }

    /** Opens a bar of the bottom bar, which reacts on the press. */
    private static ImageLayout openBar(Activity editor, int tab, int bar) {
        // Sends only ACTION_DOWN, at (1, 1), with down and event time 0 and no meta state.
        editor.findViewById(tab).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        return editor.findViewById(bar).findViewById(R.id.ImageLayout);
    }

    private static int shownPixel(MaskScrollImageViewTouch picture) {
        // (200, 150) is the middle of the 400 x 300 test photo.
        return ((FastBitmapDrawable) picture.getDrawable()).getBitmap().getPixel(200, 150);
    }

    /**
     * Reads the frame image straight from the assets, to compare with the output's corner at the
     * same point.
     */
    private static int frameCorner(String frame) {
        return BitmapDbUtil.getImageFromAssetsFile(frame).getPixel(5, 5);
    }

    @Test
    public void framePickerAsksForAPhotoAndOpensTheEditorWithIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals("MAG", pager.getAdapter().getPageTitle(0));
        assertEquals("SIMPLE", pager.getAdapter().getPageTitle(1));
        // Position 2 is the third cell, which the later assertion names mag_0003.
        grid(pager, 14).performItemClick(null, 2, 2);

        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked photo's URI is passed on to the editor unchanged.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///photo.png")));
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("mag_0003", editor.getStringExtra("resName"));
        assertEquals("MAG", editor.getStringExtra("resType"));
        assertEquals("file:///photo.png", editor.getStringExtra("uri"));
    }

    @Test
    public void framePickerKeepsItsPagesAndClicksAfterRotation() {
        // recreate destroys and rebuilds the activity as a configuration change would; the grid
        // found afterwards must still react to clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        grid(main.findViewById(R.id.pager), 14).performItemClick(null, 2, 2);
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void framePickerStaysOpenWhenThePickGivesNoPhoto() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid(main.findViewById(R.id.pager), 14).performItemClick(null, 2, 2);
        // getNextStartedActivity also takes the pick intent off the queue, so the closing null
        // means neither result started anything.
        Intent pick = shadowOf(main).getNextStartedActivity();
        // With no data and no extras, the first result carries no photo at all.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // a camera thumbnail, but the temp file can't be opened: a folder that holds a file has its name
        new File(Environment.getExternalStorageDirectory(), "tmpimage.jpg/kept").mkdirs();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void framePickerStartedWithValuesReturnsTheChosenFrame() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("values", new String[]{"imageUri", "1"});
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        grid(pager, 16).performItemClick(null, 0, 0);

        // Started with values, the picker returns the chosen frame as its result and finishes,
        // instead of asking for a photo.
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        Intent result = shadowOf(main).getResultIntent();
        assertEquals("simple_0015", result.getStringExtra("resName"));
        assertEquals("SIMPLE", result.getStringExtra("resType"));
        assertEquals("1", result.getStringExtra("curItem"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void editorShowsThePhotoInTheFrameAndItsBarsEditFilterAndSaveIt() throws Exception {
        FrameActivity editor = openEditor().get();
        FrameView frame = editor.findViewById(R.id.frameView1);
        MaskScrollImageViewTouch picture = frame.findViewById(R.id.img_pic);
        assertTrue(((View) frame.getParent()).getHeight() > 0); // the frame's place on screen, below the top bar
        Bitmap out = frame.getOutputImage(960);
        // The 960-pixel output's corner must match the frame image's corner, and its middle must
        // be the photo.
        assertEquals(frameCorner("frame/mag_frame/mag_0001.png"), out.getPixel(5, 5));
        assertEquals(PHOTO, out.getPixel(480, 480));

        // zoom in, rotate right, flip left to right, zoom out
        ImageLayout edit = openBar(editor, R.id.bottom_edit, R.id.edit_bar);
        float scale = picture.getScale();
        edit.getChildAt(0).performClick();
        settle();
        // Child 0 zooms in by dividing the scale by 0.9, for example from 1.0 to about 1.11.
        assertEquals(scale / 0.9f, picture.getScale(), 0.01f);
        edit.getChildAt(3).performClick();
        edit.getChildAt(4).performClick();
        float[] m = new float[9];
        picture.getImageViewMatrix().getValues(m);
        // A 90-degree rotation leaves MSCALE_X at 0. Rotation alone gives skews of opposite sign,
        // so a negative product; a mirror flips one sign, so a positive product shows the flip
        // took effect.
        assertEquals(0, m[Matrix.MSCALE_X], 0.001f);
        assertTrue("mirrored", m[Matrix.MSKEW_X] * m[Matrix.MSKEW_Y] > 0);
        edit.getChildAt(1).performClick();
        settle();
        // Child 1 zooms back out to the scale held before child 0.
        assertEquals(scale, picture.getScale(), 0.01f);

        // lens 1 tints the photo, the alpha bar fades back to it; art 1 and shot 1 change it
        ImageLayout filters = openBar(editor, R.id.bottom_filter, R.id.filter_bar);
        filters.getChildAt(1).performClick();
        settle();
        assertNotEquals(PHOTO, shownPixel(picture));
        SeekBar alpha = editor.findViewById(R.id.filter_bar).findViewById(R.id.trans_bar);
        // At alpha 0 the filtered layer is fully transparent and the untouched photo shows
        // through.
        alpha.setProgress(0);
        assertEquals(PHOTO, shownPixel(picture));
        // Restores full strength before the next filter, so that filter's change is visible.
        alpha.setProgress(255);
        filters.getChildAt(9).performClick();
        settle();
        int art = shownPixel(picture);
        assertNotEquals(PHOTO, art);
        // vShot switches the bar's filter set, so child 0 below is shot 1 rather than a lens.
        editor.findViewById(R.id.vShot).performClick();
        filters.getChildAt(0).performClick();
        settle();
        assertNotEquals(art, shownPixel(picture));

        ImageLayout share = openBar(editor, R.id.bottom_share, R.id.share_bar);
        share.getChildAt(0).performClick();
        settle();
        assertEquals("Photo Save Success", ShadowToast.getTextOfLatestToast());
        share.getChildAt(2).performClick();
        // Child 2 is a share button; its toast is the one shown when the share target app is
        // missing.
        assertEquals("Need Install Facebook!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editorTakesANewFrameFromThePickerAndANewPhotoFromTheGallery() throws Exception {
        ActivityController<FrameActivity> controller = openEditor();
        FrameActivity editor = controller.get();
        FrameView frame = editor.findViewById(R.id.frameView1);

        editor.findViewById(R.id.vStencil).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), picker.getComponent().getClassName());
        // The editor sends its current page, "0", so the picker opens on the MAG page.
        assertArrayEquals(new String[]{"imageUri", "0"}, picker.getStringArrayExtra("values"));
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("resType", "SIMPLE").putExtra("resName", "simple_0015").putExtra("curItem", "1"));
        // The frame changes as soon as the result arrives, without any settling.
        assertEquals(frameCorner("frame/simple_frame/simple_0015.png"), frame.getOutputImage(960).getPixel(5, 5));

        editor.findViewById(R.id.vCamera).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo("other.png", Color.BLUE)));
        // An activity coming back from the gallery is paused and resumed, so the test drives the
        // same cycle and a settle before reading the new photo.
        controller.pause().resume();
        settle();
        // The output's middle must now hold the blue photo.
        assertEquals(Color.BLUE, frame.getOutputImage(960).getPixel(480, 480));
    }
}
