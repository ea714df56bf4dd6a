/*
 * Application entry point that prepares shared state before any screen runs: it stores the
 * application context for static access, flags low-memory devices, loads the font list for the
 * text view, starts the GPU image native library, records the launch time and sets up remote
 * config and Flurry. The order at the end matters: PointEventUtil.initUserType runs before the
 * first Firebase event so that event carries the right new/old suffix, and the rate counters are
 * updated on each process start.
 */
package com.miribex.photoframe.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.miribex.photoframe.rate.RateManager;
import com.flurry.android.FlurryAgent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import org.cyvirix.instatextview.resource.manager.FontManager;
import org.cyvirix.instatextview.textview.InstaTextView;
import org.cyvirix.lib.utils.LaunchTimeUtil;

public class StyleFxCollageEditorApplication extends com.miribex.StyleInstaFrame.Application.StyleInstaFrameApplication {
    public static String logTag = "xlb";
    /**
     * Null until onCreate assigns it, so getAppContext cannot be relied on before the application
     * is created.
     */
    static Context appContext;
    /**
     * True when the per-app heap class reported by ActivityManager is 32 MB or less.
     */
    public static boolean isLowMemory;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * True only when a launch time is stored, it is not -1 and no more than delta milliseconds
     * have passed since it; e.g. a time stored 5 hours ago with a 6-hour delta gives true, one
     * stored 7 hours ago gives false.
     */
    private boolean isWithinPeriod(long delta) {
        if (new LaunchTimeUtil().hasLaunchTime(this)) {
            LaunchTimeUtil.refresh(this);
            long first_date = LaunchTimeUtil.getLaunchTime(this);
            if (first_date != -1 && System.currentTimeMillis() - first_date <= delta) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    private void initRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values are kept for at least 3600 seconds, one hour, before another network
        // fetch is made.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.e("firebase", "task suc");
                    } else {
                        Log.e("firebase", "initFireBase: ", task.getException());
                    }
                });
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Enables loading classes from secondary dex files; it runs here so it is done before
        // onCreate and before any such class is touched.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ActivityManager activityManager = (ActivityManager) super.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        activityManager.getMemoryClass();
        isLowMemory = activityManager.getMemoryClass() <= 32;

        if (activityManager.getMemoryClass() > 32) {
            activityManager.getMemoryClass();
        }
        activityManager.getMemoryClass();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        // Each font the FontManager lists is turned into a Typeface; null typefaces are skipped,
        // so the list handed to InstaTextView can be shorter than getCount.
        List<Typeface> tfList = new LinkedList<>();
        FontManager loader = new FontManager(StyleFxCollageEditorApplication.this);
        int tfNum = loader.getCount();
        for (int i = 0; i < tfNum; i++) {
            Typeface typeface = loader.getRes(i).getTypeface(getApplicationContext());
            if (typeface != null)
                tfList.add(typeface);
        }
        InstaTextView.setTfList(tfList);

        GPUImageNativeLibrary.initGpuNativeLibrary(appContext);

        // 6 * 60 * 60 * 1000 = 21,600,000 ms, six hours; the check reads the launch time stored by
        // an earlier run, before saveLaunchTime below is called.
        isWithinPeriod(6 * 60 * 60 * 1000);

        LaunchTimeUtil.saveLaunchTime(this);
        // A remote config failure is logged and swallowed so the rest of startup still runs.
        try {
            initRemoteConfig();
        } catch (Exception e) {
            Log.e(logTag, "onCreate: ", e);
        }
        new FlurryAgent.Builder()
                .withLogEnabled(false)
                .build(this, "YOUR_FLURRY_API_KEY");
        // Must come before logFirebaseEvent so "icon_click" gets the correct suffix.
        PointEventUtil.initUserType(this);
        RateManager.checkOldUser(this);
        RateManager.incrementRateTime(this);
        PointEventUtil.logFirebaseEvent("icon_click");
    }
}
