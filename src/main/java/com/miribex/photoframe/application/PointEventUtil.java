/*
 * Tags analytics events as coming from a new or old user and sends them to Firebase Analytics or
 * Flurry, echoing each to the error log. initUserType sets the shared static flag from a
 * first-launch date kept in PrefsStore, so it has to run before any log call; until then every
 * event is tagged as old.
 */
package com.miribex.photoframe.application;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.cyvirix.lib.prefs.PrefsStore;

public class PointEventUtil {
    /**
     * Starts false and is only ever set to true, by initUserType; it picks the "_new"/"_old"
     * suffix and the user-type parameter key.
     */
    public static boolean isNewUser = false;

    /**
     * E.g. "icon_click" is logged as "icon_click_new" or "icon_click_old", with no parameters.
     */
    public static void logFirebaseEvent(String eventName) {
        String postfix = isNewUser ? "_new" : "_old";
        FirebaseAnalytics.getInstance(StyleFxCollageEditorApplication.getAppContext())
                .logEvent(eventName + postfix, null);
        Log.e("PointEventUtil", "FirebaseIsNewUserEvent: " + eventName);
    }

    private static String formatDate(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    public static void logEventWithValue(String eventCategory, String eventAction, String value) {
        logFlurryEvent(eventCategory, eventAction, value);
    }

    /**
     * The category is sent without a suffix here, and the user type becomes the parameter key,
     * e.g. {"new user": action}.
     */
    public static void logUserTypeEvent(String category, String action) {
        String userType = isNewUser ? "new user" : "old user";
        Map<String, String> parametersMap = new HashMap<>();
        parametersMap.put(userType, action);
        FlurryAgent.logEvent(category, parametersMap);
        Log.e("PointTest", category + " : " + userType + " <--> " + action);
    }

    public static void logFlurryEvent(String category, String action, String value) {
        Map<String, String> parametersMap = new HashMap<>();
        parametersMap.put(action, value);
        String postfix = isNewUser ? "_new" : "_old";
        FlurryAgent.logEvent(category + postfix, parametersMap);
        Log.e("PointTest", category + postfix + " : " + action + " <--> " + value);
    }

    /**
     * A user counts as new only on the day of first launch: with no stored date, today's
     * "yyyy-MM-dd" string is saved; later launches on that same day match it, and a launch on any
     * later day leaves the flag false.
     */
    public static void initUserType(Context context) {
        String todayString = formatDate(new Date(), "yyyy-MM-dd");
        String firstDate = PrefsStore.get(context, "temp", "firstdate");
        if (firstDate == null) {
            isNewUser = true;
            PrefsStore.put(context, "temp", "firstdate", todayString);
        } else {
            if (todayString.equals(firstDate)) {
                isNewUser = true;
            }
        }
    }
}
