package org.cyvirix.instatextview.resource.manager;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces offered for texts: font files under assets/fonts.
 */
public class FontManager {
    /**
     * This order fixes the indices for getRes and the order of the typeface list that
     * InstaTextInitializer builds.
     */
    private static final String[] FONTS = {"fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};

    public FontManager(Context context) {
    }

    public int getCount() {
        return FONTS.length;
    }

    public FontRes getRes(int index) {
        // The index must be 0 to getCount()-1, or an ArrayIndexOutOfBoundsException is thrown.
        return new FontRes(FONTS[index]);
    }

    /** One font file. */
    public static class FontRes {
        private final String assetPath;

        FontRes(String assetPath) {
            this.assetPath = assetPath;
        }

        /** The typeface, or null when the file can't be read. */
        public Typeface getTypeface(Context context) {
            try {
                // Each call builds a new Typeface. A missing asset throws a RuntimeException.
                return Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
