/*
 * Exercises PermissionRequester through the outcomes of a request on a template activity: already
 * granted, asked and then denied or granted, a rationale dialog first, and a denial that leads to
 * the app settings. The callback appends the request code 241 to granted each time the requester
 * reports success. The list's contents therefore show whether the action ran, and how often.
 */
package com.miribex.permissionsdispatcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.activity.FragmentActivityTemplate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The permission flow as HomeActivity runs it: setRequest, hasPermissions, requestPermissions, the result. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    /**
     * Three permissions are requested together; the tests grant all of them at once or deny all of
     * them.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * The denial codes line up one for one with PERMISSIONS.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
            PackageManager.PERMISSION_DENIED};

    private FragmentActivityTemplate activity;
    private PermissionRequester requester;
    private final List<Integer> granted = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(FragmentActivityTemplate.class);
        requester = new PermissionRequester(activity);
        // granted::add records the code passed to the callback, 241 here, for the assertions.
        requester.setPermissionCallback(granted::add);
        requester.setRequest(PERMISSIONS, 241);
    }

    /** What HomeActivity.requestPermissionThen does. */
    private void ask() {
        if (requester.hasPermissions()) {
            requester.notifyPermissionGranted();
        } else {
            requester.requestPermissions();
        }
    }

    @Test
    public void grantedRunsTheActionAtOnce() {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        ask();
        assertEquals(List.of(241), granted);
        // With everything granted, no system request is recorded, so hasPermissions settled the
        // matter without a dialog.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void notGrantedAsksTheSystemThenRunsOrToasts() {
        ask();
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(241, shadowOf(activity).getLastRequestedPermission().requestCode);

        // One permission still flagged for a rationale makes this denial end in the
        // permission_denied toast; in the last test none is flagged, and the same denial opens the
        // settings dialog instead.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[2], true);
        requester.onRequestPermissionsResult(241, PERMISSIONS, DENIED);
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), granted);

        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        // 0 is PERMISSION_GRANTED for each of the three; with the permissions now granted in the
        // shadow, the action runs once, giving [241].
        requester.onRequestPermissionsResult(241, PERMISSIONS, new int[]{0, 0, 0});
        assertEquals(List.of(241), granted);
    }

    @Test
    public void rationaleDialogAllowAsksAgain() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        ask();
        // When a rationale is due, ask shows the explanation dialog instead of calling the system,
        // so no request is recorded yet.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_rationale), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that anything the click posted runs before the request is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(241, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void neverAskAgainDialogOpensTheAppSettings() {
        requester.onRequestPermissionsResult(241, PERMISSIONS, DENIED);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission__never_askagain), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The settings intent targets this app's own details page through a package: URI.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }
}
