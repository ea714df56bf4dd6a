/*
 * Checks that EditTextView renders a template text piece into a bitmap scaled by the given factor:
 * the 256-wide text rect at factor 2 gives a 512-wide bitmap, and the count of red pixels shows
 * the text itself was drawn.
 */
package com.miribex.photoframe.mag.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.miribex.photoframe.puzzle.TextStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditTextViewTest {

    @Test
    public void templateTextIsDrawnAtTemplateScale() {
        TextStyle piece = new TextStyle();
        piece.setText("HELLO");
        piece.setColor(Color.RED);
        piece.setTextSize(48);
        piece.setScale(0.5f);
        EditTextView view = new EditTextView(RuntimeEnvironment.getApplication());
        view.setTextPiece(piece);
        view.setTextRect(new Rect(0, 0, 256, 31));

        Bitmap text = view.getTextBitmap(2f);
        assertEquals(512, text.getWidth());
        // Only pixels exactly equal to opaque red count, so antialiased edges add nothing and the
        // threshold of 100 must be met by the solid parts of the glyphs.
        int red = 0;
        for (int y = 0; y < text.getHeight(); y++)
            for (int x = 0; x < text.getWidth(); x++)
                if (text.getPixel(x, y) == Color.RED) red++;
        assertTrue(red > 100);
    }
}
