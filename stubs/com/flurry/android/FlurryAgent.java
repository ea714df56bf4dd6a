// Stand-in for the Flurry analytics SDK (no analytics service here): events go to Logcat.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void logEvent(String name) {
        Log.i(TAG, name);
    }

    public static void logEvent(String name, Map<String, String> params) {
        Log.i(TAG, name + " " + params);
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "session started");
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder withLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        /**
         * Ignores the context and key, unlike Flurry, which initialises its agent here.
         */
        public void build(Context context, String apiKey) {
            Log.i(TAG, "initialised, log " + logEnabled);
        }
    }
}
