// Stand-in for Firebase Analytics (no analytics service here): events go to Logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    /** The context may be null. */
    public static FirebaseAnalytics getInstance(Context context) {
        // Ignores the context, where Firebase's getInstance takes a non-null one.
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + (params == null ? "" : " " + params));
    }
}
