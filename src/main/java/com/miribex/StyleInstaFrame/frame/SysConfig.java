/*
 * Holds app-wide settings: a saved image size kept as text in the "Config" preference store, fixed
 * id strings, a save folder name, and a table that turns a quality level plus the application's
 * memory flags into a pixel size. setSavePix writes the integer as a string and getSavePix parses
 * it back, so both must keep using the same store name and key.
 */
package com.miribex.StyleInstaFrame.frame;

import android.content.Context;

import com.miribex.StyleInstaFrame.Application.StyleInstaFrameApplication;
import org.cyvirix.lib.prefs.PrefsStore;

public class SysConfig {
    static final String prefsName = "Config";
    static final String key_save_pix = "key_save_pix";
    public static final String saved_folder="InstaFrame";

    public void setSavePix(Context context, int pix) {
        PrefsStore.put(context, prefsName, key_save_pix, String.valueOf(pix));
    }

    /**
     * Starts from 612 and keeps it whenever the stored value does not parse as an integer, for
     * instance if nothing was saved yet or the text is malformed, because any exception from
     * parseInt is caught and the default restored.
     */
    public int getSavePix(Context context) {
        String val = PrefsStore.get(context, prefsName, key_save_pix);
        int pix = 612;
        try {
            pix = Integer.parseInt(val);
        } catch (Exception e) {
            pix = 612;
        }
        return pix;
    }

    public static final String flurry_id ="YOUR_FLURRY_ID";

    public static final String admob_id = "YOUR_ADMOB_ID";

    public static String getAppid() {
        return "com.miribex.StylePhotoCartoonFrame.MainActivity";
    }


    /**
     * The low-memory flag is tested before the large-memory one, so if both were set the low value
     * wins; for example "middle" on a low-memory device gives 600 and "lower" on a large-memory
     * device gives 960. The literal is on the left of equals, so a null level is accepted.
     */
    public static int getImageQuality(String level) {
        int result = 612;
        if ("high".equals(level)) {
            if (StyleInstaFrameApplication.isLowMemoryDevice) {
                result = 800;
            } else if (StyleInstaFrameApplication.islargeMemoryDevice) {
                result = 1280;

            } else {
                result = 960;
            }
		} else if ("middle".equals(level)) {
            if (StyleInstaFrameApplication.isLowMemoryDevice) {
                result = 600;
            } else if (StyleInstaFrameApplication.islargeMemoryDevice) {
                result = 960;
            } else {
                result = 800;
            }

		} else if ("lower".equals(level)) {
            if (StyleInstaFrameApplication.isLowMemoryDevice) {
                result = 480;
            } else if (StyleInstaFrameApplication.islargeMemoryDevice) {
                result = 960;

            } else {
                result = 612;
            }

		} else {
            // Any level other than the three named ones, including null, gets 960 whatever the
            // device's memory flags.
            result = 960;
        }
        return result;
    }
}
