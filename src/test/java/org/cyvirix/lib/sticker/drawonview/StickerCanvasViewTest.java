/*
 * Drives a StickerCanvasView inside a 400x400 activity layout. After the canvas is laid out and
 * set up, one sticker from the heart/1.png asset is added at (40, 40), selected and dragged with
 * dispatched touch events. The recorder listener turns each callback into a word in events, so the
 * order of callbacks is checked along with the drawing. getResultBitmap must show the sticker at
 * its new place and not the old one, and a press on empty canvas must deselect it without removing
 * it.
 */
package org.cyvirix.lib.sticker.drawonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.sticker.item.StickerRenderer;
import org.cyvirix.lib.sticker.util.StickerActionListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerCanvasViewTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void dragMovesTheStickerAndTheResultShowsItThere() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StickerCanvasView canvas = new StickerCanvasView(activity, null);
        activity.setContentView(canvas, new ViewGroup.LayoutParams(400, 400));
        // Idling lets the layout pass give the canvas its 400x400 size before the canvas is set
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        canvas.initStickerCanvas();
        canvas.prepareStickers();
        canvas.setStickerCallBack(recorder());

        // as the editor adds a 128 px sticker: a quarter of the width, top left at (40, 40)
        StickerRenderer heart = new StickerRenderer(400);
        heart.setBitmap(BitmapFactory.decodeStream(activity.getAssets().open("heart/1.png")));
        // padding gets the renderer's hash code, the same value then handed to setCurSelected to
        // select this sticker.
        heart.padding = heart.hashCode();
        Matrix src = new Matrix(), scale = new Matrix();
        src.postTranslate(40, 40);
        // Scaling by 100 over the bitmap width makes the sticker 100 px wide, so from x 40 it
        // spans to 140 and the press at (90, 90) falls on it.
        scale.postScale(100f / heart.getWidth(), 100f / heart.getWidth());
        canvas.addSticker(heart, new Matrix(), src, scale);
        canvas.setCurSelected(heart.padding);

        // Moving by 200 px each way carries the point under the finger from (90, 90) to (290,
        // 290).
        touch(canvas, MotionEvent.ACTION_DOWN, 90, 90);
        touch(canvas, MotionEvent.ACTION_MOVE, 290, 290);
        touch(canvas, MotionEvent.ACTION_UP, 290, 290);
        // Press, move and release record just touched and then changed.
        assertEquals(List.of("touched", "changed"), events);

        Bitmap result = canvas.getResultBitmap();
        // The old spot is left fully transparent after the drag.
        assertEquals(0, Color.alpha(result.getPixel(90, 90)));
        // The new spot shows the heart's red, 229, 57, 53, at the point dragged to.
        assertEquals(Color.rgb(229, 57, 53), result.getPixel(290, 290));

        // A press at (20, 380) misses the sticker: the view returns false, reports deselected, and
        // the sticker stays on the canvas.
        assertFalse(touch(canvas, MotionEvent.ACTION_DOWN, 20, 380));
        assertEquals("deselected", events.get(2));
        assertEquals(1, canvas.getStickersCount());
    }

    private static boolean touch(StickerCanvasView canvas, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and position matter to
        // these checks.
        return canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private StickerActionListener recorder() {
        return new StickerActionListener() {
            public void onSelected(StickerRenderer r) { events.add("selected"); }
            public void onEdit() { events.add("edit"); }
            public void onDoubleTap() { events.add("doubleTap"); }
            public void onTouched(StickerRenderer r) { events.add("touched"); }
            public void onDeselected() { events.add("deselected"); }
            public void onChanged() { events.add("changed"); }
        };
    }
}
