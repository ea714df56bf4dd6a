package org.cyvirix.lib.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.cyvirix.lib.apputil.AppUtil;

public class AppOpener {
    /** Opens the app at the given activity when it is installed, else its page in the app store. */
    public static void openOrInstall(Context context, String packageName, String activityName) {
        Intent intent;
        if (AppUtil.isAppInstalled(context, packageName)) {
            intent = new Intent(Intent.ACTION_MAIN).setClassName(packageName, activityName);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether the package has an activity to launch. */
    public static boolean canOpen(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }
}
