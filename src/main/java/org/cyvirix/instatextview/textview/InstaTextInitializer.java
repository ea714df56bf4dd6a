package org.cyvirix.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.instatextview.resource.manager.FontManager;

/**
 * One-time set-up of the text library: fills InstaTextView's typefaces from FontManager unless
 * the Application has already done so.
 */
public class InstaTextInitializer {

    public static void init(Context context) {
        // A non-empty list means the fonts are already loaded, so repeat calls do nothing. Null or
        // empty is filled again.
        if (InstaTextView.getTfList() != null && !InstaTextView.getTfList().isEmpty()) return;
        FontManager fonts = new FontManager(context);
        List<Typeface> list = new ArrayList<>();
        for (int i = 0; i < fonts.getCount(); i++) {
            Typeface typeface = fonts.getRes(i).getTypeface(context);
            // Unreadable fonts are skipped. The list can then be shorter than getCount, and its
            // indices no longer match FontManager's.
            if (typeface != null) list.add(typeface);
        }
        InstaTextView.setTfList(list);
    }
}
