/*
 * Reports whether a package is installed by looking it up in the package manager.
 */
package org.cyvirix.lib.apputil;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {
    /** Whether the package manager knows the package. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, since only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
