/*
 * Requests go through getRelRequestPermissions to get names that fit the device. isRejectForever
 * then decides between asking and showing one of the settings dialogs. onRequestPermissionsResult,
 * fed from the activity's result callback, adds fresh "don't ask again" refusals to the list that
 * LocalCacheUtil stores. The two dialogs share one message and one settings intent, and differ
 * only in the dialog library.
 */
package com.bratevel.parent.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission helpers around the list of permissions the user refused for ever (kept by
 * LocalCacheUtil): whether a request is hopeless, and the dialog that sends the user to the
 * app's system settings instead.
 */
public class PermissionsUtils {

    private static final PermissionsUtils INSTANCE = new PermissionsUtils();

    public static PermissionsUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The permissions to request on this device: the Android 13 media permissions become
     * READ_EXTERNAL_STORAGE below Android 13; duplicates are dropped.
     */
    public String[] getRelRequestPermissions(String[] permissions) {
        // The list keeps first-seen order. Example: {READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, CAMERA}
        // on Android 12 gives {READ_EXTERNAL_STORAGE, CAMERA}.
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            String rel = permission;
            // TIRAMISU is API 33. The prefix test catches every READ_MEDIA_ permission, whatever
            // the media kind.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && permission.startsWith("android.permission.READ_MEDIA_")) {
                rel = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            if (!result.contains(rel)) {
                result.add(rel);
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * True when one of the permissions is still not granted and the user refused it for ever.
     */
    public boolean isRejectForever(Activity activity, String[] permissions) {
        List<String> rejected = LocalCacheUtil.getRejectForeverPermissions(activity);
        for (String permission : permissions) {
            // A stored entry is never removed when the permission is granted later in settings.
            // This live check keeps such a permission from counting.
            if (rejected.contains(permission)
                    && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void showSystemPermissionsSettingDialog(Activity activity, String[] permissions) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(settingMessage(permissions))
                .setPositiveButton("去设置", (dialog, which) -> openAppSettings(activity))
                .setNegativeButton("取消", null)
                .show();
    }

    public void showPermissionsSettingMaterDialog(Activity activity, String[] permissions) {
        new MaterialDialog.Builder(activity)
                .title("权限申请")
                .content(settingMessage(permissions))
                .positiveText("去设置")
                .onPositive((dialog, which) -> openAppSettings(activity))
                .negativeText("取消")
                .show();
    }

    /**
     * Records the permissions refused with "don't ask again", so later requests go to the settings
     * dialog.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        List<String> rejected = LocalCacheUtil.getRejectForeverPermissions(activity);
        boolean changed = false;
        // The loop stops at the shorter of the two arrays. A cancelled request delivers empty
        // arrays and records nothing.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            // A denial with no rationale to show is taken as "don't ask again". Permissions
            // already in the list are not added twice.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])
                    && !rejected.contains(permissions[i])) {
                rejected.add(permissions[i]);
                changed = true;
            }
        }
        // Preferences are rewritten only when something was added.
        if (changed) {
            LocalCacheUtil.cacheRejectForeverPermissions(activity, rejected);
        }
    }

    private static String settingMessage(String[] permissions) {
        StringBuilder names = new StringBuilder();
        for (String permission : permissions) {
            // Every permission other than CAMERA is named storage. Example: {CAMERA,
            // READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE} gives "相机、存储". The indexOf test stops
            // a name from repeating.
            String name = Manifest.permission.CAMERA.equals(permission) ? "相机" : "存储";
            if (names.indexOf(name) < 0) {
                names.append(names.length() > 0 ? "、" : "").append(name);
            }
        }
        return "“粤宝贝”需要的" + names + "权限已被拒绝，请在系统设置中为应用开启该权限。";
    }

    private static void openAppSettings(Activity activity) {
        // The package: URI opens this app's own details page, where the user can grant the
        // permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Result of a permission request: all granted, or refused.
     */
    public interface IPermissionsResult {
        /**
         * The callback names are kept as they stand. Implementers must use them exactly.
         */
        void passPermissons();

        void forbitPermissons();
    }
}
