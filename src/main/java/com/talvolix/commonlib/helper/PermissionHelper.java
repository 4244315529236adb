/*
 * Runs the runtime-permission flow for an Activity. requestPermissions checks whether any
 * permission is still missing, then either reports success to the OnPermissionsListener at once or
 * requests the permissions. A non-cancelable rationale dialog comes first when the system says one
 * is due. The system's answer goes to the Activity's onRequestPermissionsResult, and
 * checkEachPermissionsGranted evaluates an int results array like the one that callback receives.
 * The listener hears onPermissionGranted only when nothing needs asking, and onPermissionDenied
 * only when the rationale dialog is refused.
 */
package com.talvolix.commonlib.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvolix.commonlib.R;
import com.talvolix.commonlib.callback.common.OnPermissionsListener;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void requestPermissions(Activity activity, String tips, int requestCode, OnPermissionsListener callback, String... permissions) {
        // A null or empty permission list does nothing, and the callback is not called.
        if (permissions != null && permissions.length > 0) {// 是否存在权限
            // Below API 23 the callback reports success without checking anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0之前直接通过
                // checkEachSelfPermission returns true when at least one permission is not
                // granted; only then is a request made.
                if (checkEachSelfPermission(activity, permissions)) {
                    requestEachPermissions(activity, tips, requestCode, callback, permissions);
                } else if (callback != null) callback.onPermissionGranted();// 已授权
            } else if (callback != null) callback.onPermissionGranted();// 已授权
        }
    }

    public static void requestEachPermissions(Activity activity, String tips, int requestCode, OnPermissionsListener callback, String... permissions) {
        // One permission needing a rationale is enough to show the dialog for the whole set.
        if (shouldShowRequestPermissionRationale(activity, permissions)) {// 是否需要显示权限说明
            showRationaleDialog(activity, tips, requestCode, callback, permissions);
        } else ActivityCompat.requestPermissions(activity, permissions, requestCode);// 申请权限
    }

    public static void showRationaleDialog(Activity activity, String tips, int requestCode, OnPermissionsListener callback, String... permissions) {
        new AlertDialog.Builder(activity).setTitle(ResourcesHelper.getString(R.string.tips))
                .setMessage(tips).setPositiveButton(ResourcesHelper.getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirm sends the same permissions and requestCode, so the
                                // result reaches the Activity exactly as a direct request would.
                                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                            }
                        }).setNegativeButton(ResourcesHelper.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Without a listener, the refusal is shown as a toast built from
                                // the permission string resource.
                                if (callback == null) {
                                    ToastHandler.builder.display(ResourcesHelper.getString(R.string.permission));
                                } else callback.onPermissionDenied();
                            }
                        }).setCancelable(false).show();
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions)
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true;
        return false;
    }

    public static boolean checkEachSelfPermission(Activity activity, String... permissions) {
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return true;
        return false;
    }

    /**
     * An empty results array, as for a cancelled request, counts as not granted.
     */
    public static boolean checkEachPermissionsGranted(int... grantResults) {
        // Every result must equal PERMISSION_GRANTED; a single denial among several returns false.
        if (grantResults.length == 0) return false;
        for (int result : grantResults)
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }
}
