package com.miribex.permissionsdispatcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.miribex.permissionsdispatcher.callback.PermissionRequest;
import com.miribex.permissionsdispatcher.callback.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * Asks an activity for a set of permissions, shows a rationale or settings dialog when needed, and
 * reports a grant through PermissionCallback.
 */
public class PermissionRequester{

    PermissionCallback callback;
    private String[] permissions;
    private int requestCode;
    private final Activity activity;

    public PermissionRequester(Activity activity){
        this.activity = activity;
    }


    public interface PermissionCallback{
        /**
         * Called when the requested permissions have been granted.
         *
         * @param requestCode the request code set with {@link #setRequest(String[], int)}
         */
        void onPermissionGranted(int requestCode);
    }

    public void setPermissionCallback(PermissionCallback callback){
        this.callback = callback;
    }

    /**
     * Must be called before requestPermissions or hasPermissions; permissions stay null until
     * then.
     */
    public void setRequest(String[] permissions, int requestCode){
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @SuppressLint("NewApi")
    public void requestPermissions() {
        // When a rationale is due, the request is deferred until the user taps Allow in the
        // dialog.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // Explain why the permissions are needed before asking again.
            PermissionRequest request = new PendingRequest(activity, permissions,requestCode);
            showRationale(request);
        } else {
            // Request the permissions directly.
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Displays a dialog explaining why the permissions are needed. The {@code request} either
     * {@link PermissionRequest#proceed} with the permission request or is
     * {@link PermissionRequest#cancel()}led.
     *
     * @param request the permission request
     */
    /*package*/ void showRationale(PermissionRequest request) {
        showRationaleDialog(R.string.permission_rationale,request);
    }

    private void showRationaleDialog( @StringRes int messageResid,final PermissionRequest request) {
        new AlertDialog.Builder(activity)
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResid)
                .show();
    }

    /**
     * Returns true if the activity is set and all requested permissions have already been granted
     * to this application; returns false otherwise.
     *
     * @return {@code true} if all permissions have already been granted to this application,
     * {@code false} otherwise
     */
    public boolean hasPermissions() {
        return activity != null && permissions != null && PermissionUtils.hasSelfPermissions(activity, permissions);
    }


    /**
     * Shows a short toast saying that the permission has been denied.
     */
    /*package*/ void showPermissionDenied() {
        Toast.makeText(activity, R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Notifies the callback, if any, that the permissions have been granted.
     */
    public void notifyPermissionGranted() {
        if(callback != null){
            callback.onPermissionGranted(requestCode);
        }
    }

    /**
     * Shows a dialog explaining that this permission has been denied and cannot be requested
     * normally. The dialog directs the user to the page in the device's Settings application
     * where they can change the application's permission settings.
     */
    public void showNeverAskAgain() {
        // The message argument is not used, so an empty string is passed.
        openAppSettings(activity,  "");

    }

    /**
     * Display a settings dialog to allow the user to change application permissions.
     *
     * @param activity the activity that shows the dialog and opens the settings
     * @param message not shown; the dialog uses a fixed message
     */
    private void openAppSettings(Activity activity, String message) {
        showDialog(activity,message,new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which ) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Points the settings screen at this application's own details page.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        });
    }

    private void showDialog(Activity activity, String message, DialogInterface.OnClickListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // The message parameter is ignored; the text always comes from
        // R.string.permission__never_askagain.
        AlertDialog dia = builder.setMessage(activity.getString(R.string.permission__never_askagain))
                .setPositiveButton("OK", callback)
                .setNegativeButton("Cancel", null).create();
        dia.show();
    }
    /**
     * Implementation of a {@link PermissionRequest} to continue with the current permission request.
     *
     * <p>Calling {@link #proceed()} requests the permissions again from the activity, if it still
     * exists; {@link #cancel()} does nothing.</p>
     */
    private static final class PendingRequest implements PermissionRequest {

        private final WeakReference<Activity> activityRef;
        private String[] permissions;
        private int requestCode;

        private PendingRequest(Activity activity,String[] permissions,int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        @SuppressLint("NewApi")
        @Override
        public void proceed() {
            // Returns without requesting if the activity has already been collected.
            Activity activity = activityRef.get();
            if (activity== null) {
                return;
            }
            activity.requestPermissions(permissions, requestCode);
        }

        @Override
        public void cancel() {
        }

    }

    /**
     * Handles the result of a permission request, forwarded from
     * {@link android.app.Activity#onRequestPermissionsResult(int, String[], int[])}.
     *  @param requestCode The code passed to {@code requestPermissions} to request this permission.
     * @param permissions The permissions that were requested.
     * @param grantResults The grant results for the permissions.
     */

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Below target SDK M the result array is not checked; what counts is whether the
        // permissions are held now.
        if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M
                && !PermissionUtils.hasSelfPermissions(activity, this.permissions)) {
            showPermissionDenied();
            return;
        }
        // A denial with no rationale left is taken as "never ask again", so the user is sent to
        // Settings instead of asked again.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            notifyPermissionGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, this.permissions)) {
            showNeverAskAgain();
        } else {
            showPermissionDenied();
        }
    }

}
