/*
 * Robolectric tests that drive InstaTextView2 inside a live FragmentActivity. The first test opens
 * the text editor with addDefaultText and commits it with OK onto a StickerCanvasView. It then
 * reopens the text with a double tap and checks that the edit replaced the sticker instead of
 * adding a second one. The second test checks that a font list given to setTfList reaches the edit
 * field. After each UI step the main looper is idled so queued work finishes before the next view
 * lookup, and inkIn measures drawn text by counting non-transparent pixels.
 */
package com.miribex.photoframe.frame.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.miribex.StyleInstaFrame.R;

import java.util.List;

import org.cyvirix.instatextview.textview.InstaTextInitializer;
import org.cyvirix.instatextview.textview.InstaTextView;
import org.cyvirix.lib.sticker.drawonview.StickerCanvasView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstaTextView2Test {

    @Test
    public void addedTextBecomesAStickerInTheResultAndCanBeEditedAgain() {
        // setup() runs create, start and resume, so the views set as content below are attached to
        // a resumed activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        StickerCanvasView canvas = new StickerCanvasView(activity, null);
        InstaTextView2 textView = new InstaTextView2(activity);
        // The fixed 400x400 size gives the canvas a measured area, and inkIn later scans the
        // canvas's result bitmap.
        root.addView(canvas, new FrameLayout.LayoutParams(400, 400));
        root.addView(textView);
        activity.setContentView(root);
        assertEquals(2, InstaTextView.getTfList().size()); // the Application's start loaded the fonts
        // Initialisation and wiring the canvas into the show-text view both happen before the
        // first addDefaultText, because OK commits the text onto that canvas.
        InstaTextInitializer.init(activity);
        canvas.initStickerCanvas();
        textView.getShowTextView().setStickerCanvasView(canvas);

        textView.addDefaultText(); // OK on an empty text adds nothing
        shadowOf(Looper.getMainLooper()).idle();
        textView.findViewById(R.id.ok).performClick();
        assertEquals(0, canvas.getStickersCount());

        textView.addDefaultText();
        shadowOf(Looper.getMainLooper()).idle();
        EditText edit = textView.findViewById(R.id.mag_edit);
        assertTrue(edit.isShown());
        edit.setText("Hi");
        textView.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After OK the edit field is no longer found at all, so the editor is taken out of the
        // view tree rather than just hidden.
        assertNull(textView.findViewById(R.id.mag_edit));
        assertEquals(1, textView.getShowTextView().getStickerCount()); // text counts toward the sticker limit
        // The pixel count for the two-letter "Hi" is the baseline for the edited text below.
        int shortText = inkIn(canvas.getResultBitmap());
        assertTrue(shortText > 0);

        // A double tap on the committed text reopens the editor, prefilled with the current text.
        textView.getShowTextView().onDoubleTap();
        shadowOf(Looper.getMainLooper()).idle();
        edit = textView.findViewById(R.id.mag_edit);
        assertEquals("Hi", edit.getText().toString());
        edit.setText("Hi there, again");
        textView.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 1, so committing an edit replaces the old sticker rather than adding
        // one.
        assertEquals(1, canvas.getStickersCount());
        // "Hi there, again" has 15 characters against 2, so it should cover more than twice the
        // pixels of "Hi".
        assertTrue(inkIn(canvas.getResultBitmap()) > 2 * shortText);
    }

    @Test
    public void theDefaultTextTakesTheFirstFontSetThroughThisClass() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InstaTextView2 textView = new InstaTextView2(activity);
        activity.setContentView(textView);
        // The list is set after the view is built but before addDefaultText, so the default text
        // picks up the first entry, MONOSPACE.
        InstaTextView2.setTfList(List.of(Typeface.MONOSPACE));
        textView.addDefaultText();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Typeface.MONOSPACE, ((EditText) textView.findViewById(R.id.mag_edit)).getTypeface());
    }

    /**
     * Counts the pixels whose alpha is above 0, row by row; a fully transparent bitmap gives 0,
     * and a 400x400 one gives at most 160000.
     */
    private static int inkIn(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) count++;
        return count;
    }
}
