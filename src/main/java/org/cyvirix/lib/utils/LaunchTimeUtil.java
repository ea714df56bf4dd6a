package org.cyvirix.lib.utils;

import android.content.Context;

import org.cyvirix.lib.prefs.PrefsStore;

/**
 * Keeps the time of the app's first launch in preferences.
 */
public class LaunchTimeUtil {
    private static final String PREFS = "launch_time";
    private static final String KEY = "first_launch_time";
    /**
     * -1 stands both for "not read yet" and for "nothing stored", so while nothing is stored every
     * getLaunchTime reads the preferences again.
     */
    private static long launchTime = -1;

    public boolean hasLaunchTime(Context context) {
        return PrefsStore.get(context, PREFS, KEY) != null;
    }

    /** Reads the stored time again. */
    public static void refresh(Context context) {
        String value = PrefsStore.get(context, PREFS, KEY);
        // A stored value that isn't a decimal long throws NumberFormatException.
        launchTime = value == null ? -1 : Long.parseLong(value);
    }

    /** Milliseconds of the first launch, or -1 when none is stored. */
    public static long getLaunchTime(Context context) {
        if (launchTime == -1) {
            refresh(context);
        }
        return launchTime;
    }

    /** Stores the current time, unless a first launch is stored already. */
    public static void saveLaunchTime(Context context) {
        // A time once stored is never overwritten; the refresh below brings the cache in line.
        if (!new LaunchTimeUtil().hasLaunchTime(context)) {
            PrefsStore.put(context, PREFS, KEY, String.valueOf(System.currentTimeMillis()));
        }
        refresh(context);
    }
}
