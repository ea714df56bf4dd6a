package org.cyvirix.lib.prefs;

import android.content.Context;

/**
 * String values kept in named private preferences.
 */
public class PrefsStore {

    /** The stored value, or null when there is none. */
    public static String get(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void put(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
