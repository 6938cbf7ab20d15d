/*
 * Checks runtime permissions, shows a dialog that sends the user to the app's system settings
 * after a denial, and tells whether the manifest requests READ_PHONE_STATE. The dialog's positive
 * button opens the app-details settings screen and falls back to the general application list when
 * that screen cannot be started.
 */
package com.peltavex.teamup.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.AndroidException;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.AlertDialogManager;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showPermissionDialog(Activity activity) {
        // Request code 0 means the settings screen is started without waiting for a result.
        showPermissionDialog(activity, 0, null, null);
    }

    public static void showPermissionDialog(Activity activity, int activityRequestCode, View.OnClickListener negativeClickListener, DialogInterface.OnCancelListener onCancelListener) {
        // setCanceledOnTouchOutside(false) keeps a stray tap outside the dialog from dismissing
        // it.
        AlertDialogManager.with(activity).setTitle(R.string.permission_denied_please_allow_permission).setOnCancelListener(onCancelListener).setNegative(R.string.dialog_cancel, negativeClickListener).setPositive(R.string.dialog_setting, (v) -> startPermissionSetting(activity, activityRequestCode)).setCanceledOnTouchOutside(false).show();
    }

    private static void startPermissionSetting(Activity activity, int activityRequestCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));

            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // These flags keep the settings screen out of the back stack and the recents list once
            // the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            // 0 serves as the no-result marker, so a caller cannot use 0 as a real request code.
            if (activityRequestCode == 0) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, activityRequestCode);
            }

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Used when no handler exists for the details screen; this opens the general
            // application list and ignores the request code.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            activity.startActivity(intent);
        }
    }

    /**
     * Whether the app declares READ_PHONE_STATE in its manifest.
     */
    public static boolean phonePermissionRequired(Context context) {
        boolean required = true;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);

            String[] requestedPermissions = packageInfo.requestedPermissions;

            boolean hasPhonePermission = false;
            // The |= keeps the flag true once a match is found while the whole list is scanned.
            for (String permission : requestedPermissions) {
                hasPhonePermission |= permission.equals(Manifest.permission.READ_PHONE_STATE);
            }
            required = hasPhonePermission;
        } catch (AndroidException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                required = false;
            }
        }
        return required;
    }
}
