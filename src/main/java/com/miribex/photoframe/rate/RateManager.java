/*
 * Keeps two values as strings in the "sp_rate_prefs" store: how many times the user has been asked
 * to rate, and a flag that checkOldUser moves from "0" to "1". All work is done in the static
 * methods, which read and write these keys directly.
 */
package com.miribex.photoframe.rate;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import org.cyvirix.lib.prefs.PrefsStore;

public class RateManager {


    public RateManager(boolean isNewUser) {
    }

    /**
     * A missing or empty value counts as 0. A stored value that is not a number makes parseInt
     * throw NumberFormatException, which is not caught here.
     */
    public static int getRateTimes(Context context) {
        int wantRateTimes = 0;
        String timesStr = PrefsStore.get(context, "sp_rate_prefs", "rate_time_user");
        if (timesStr != null && timesStr.length() > 0) {
            wantRateTimes = Integer.parseInt(timesStr);
        }
        return wantRateTimes;
    }

    public void showRate(final FragmentActivity activity) {


    }

    /**
     * The first call stores "0". A later call finds 0, which is below 1, and stores "1", and after
     * that the value stays "1". A value that is not a number is logged and left unchanged.
     */
    public static void checkOldUser(Context context) {
        String oldUserStr = PrefsStore.get(context, "sp_rate_prefs", "is_old_user");
        if (TextUtils.isEmpty(oldUserStr)) {
            PrefsStore.put(context, "sp_rate_prefs", "is_old_user", "0");
        } else {
            try {
                long oldUser = Long.parseLong(oldUserStr);
                if (oldUser < 1) {
                    PrefsStore.put(context, "sp_rate_prefs", "is_old_user", "1");
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Reads, adds one and writes back as a string, so "3" becomes "4". Two calls running at the
     * same time can both read "3" and lose one increment.
     */
    public static void incrementRateTime(Context context) {
        int wantRateTimes = getRateTimes(context);
        wantRateTimes++;
        PrefsStore.put(context, "sp_rate_prefs", "rate_time_user", wantRateTimes + "");
    }
}
