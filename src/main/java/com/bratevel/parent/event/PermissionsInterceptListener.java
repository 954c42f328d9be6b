/*
 * Handles the picture library's permission hook. It narrows the requested names to those that
 * still matter, and if isRejectForever flags them it only opens the settings dialog. Otherwise it
 * requests each ungranted permission one at a time through XXPermissions. A per-call AtomicInteger
 * counts grants across all the callbacks, and the caller's listener is told of success once that
 * count matches the narrowed array. Permissions that have a purpose entry show a notice dialog
 * first, and its confirm button starts the request. Forever-denied names are added to the cached
 * list so they can be stored back through LocalCacheUtil.
 */
package com.bratevel.parent.event;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.util.PermissionsUtils;
import com.bratevel.parent.vo.RequestPermission;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each call keeps its counter and forever-denied list in locals that its callbacks capture; only
 * alertDialog outlives a call.
 */
public class PermissionsInterceptListener implements OnPermissionsInterceptListener {

    /**
     * The array from getRelRequestPermissions, not permissionNames, drives every check and count,
     * and it is also what gets passed back to call.onCall.
     */
    @Override
    public void requestPermission(Fragment fragment, String[] permissionNames, OnRequestPermissionListener call) {
        // 已被永久拒绝的权限列表
        List<String> rejectForeverPermissionList = LocalCacheUtil.getRejectForeverPermissions(fragment.getActivity());

        // 当前实际需要申请的权限列表
        String[] permissionNameArray = PermissionsUtils.getInstance().getRelRequestPermissions(permissionNames);
        XLogger.i("实际需要的权限列表：" + Arrays.toString(permissionNameArray));
        // In this branch nothing is requested and call is never invoked; the user only sees the
        // settings dialog for the narrowed set.
        if (PermissionsUtils.getInstance().isRejectForever(fragment.getActivity(), permissionNameArray)) {
            // 如果需要的权限被拒绝了，弹出对话框，告诉用户，要务必去设置页面授权
            PermissionsUtils.getInstance().showSystemPermissionsSettingDialog(fragment.getActivity(), permissionNameArray);

        } else {
            // 如果还没被永久拒绝，可以继续去申请
            List<RequestPermission> requestPermissions = MApplication.getPermissionOnRequest();

            // 因为有多个权限，标记已经申请完成的权限数
            AtomicInteger completeGrantedPermissionsCount = new AtomicInteger(0);

            // Reset for each permission in the loop below, so a purpose matched for one entry
            // never carries over to the next.
            String permissionPurpose = null;

            // Counts the permissions already granted before asking, so each callback only adds new
            // grants. Example: three needed and one granted gives a start of 1, and two onGranted
            // calls reach 3.
            for (String name : permissionNameArray) {
                if (XXPermissions.isGranted(fragment.getActivity(), name)) {
                    completeGrantedPermissionsCount.getAndIncrement();
                }
            }
            // When every permission is already granted the caller is told at once; both request
            // branches below are guarded by isGranted, so the loop then asks for nothing.
            if (completeGrantedPermissionsCount.intValue() == permissionNameArray.length) {
                call.onCall(permissionNameArray, true);
            }

            for (int i = 0; i < permissionNameArray.length; i++) {
                permissionPurpose = null;
                // A linear search of the application's purpose table: the first exact string match
                // wins, and no match leaves the purpose null.
                for (int j = 0; j < requestPermissions.size(); j++) {
                    if (permissionNameArray[i].equals(requestPermissions.get(j).getPermission())) {
                        permissionPurpose = requestPermissions.get(j).getPurpose();
                        break;
                    }
                }
                // 即将被申请的权限
                final String permissionName = permissionNameArray[i];
                XLogger.i("匹配上权限申请目的  " + permissionName + "  " + permissionPurpose);
                // Only permissions with a purpose entry get the notice dialog; the rest are
                // requested directly in the else branch.
                if (permissionPurpose != null) {
                    // 如果存在权限申请前提示信息，就先弹出提示框
                    if (!XXPermissions.isGranted(fragment.getActivity(), permissionName)) {
                        // 如果这个权限被授予了，就不弹出提示了，直接跳过去对下一个权限操作。
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                        View contentView = fragment.getLayoutInflater().inflate(R.layout.dialog_notice_layout, null);
                        builder.setView(contentView);
                        final AlertDialog dialog = builder.create();
                        final TextView tvInfo = contentView.findViewById(R.id.notice_info);
                        tvInfo.setText(permissionPurpose);
                        contentView.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is sent only from the confirm tap, after the user
                                // has read the purpose text.
                                XXPermissions.with(fragment.getActivity())
                                        // 申请权限
                                        .permission(permissionName)
                                        .request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                // 权限申请成功时调用
                                                completeGrantedPermissionsCount.getAndIncrement();
                                                // The dialog is dismissed and the field cleared only
                                                // when this grant completes the whole set; a grant
                                                // that leaves others pending keeps the dialog
                                                // showing.
                                                if (completeGrantedPermissionsCount.intValue() == permissionNameArray.length) {
                                                    // 如果实际的权限数目和当前完成授权的权限数目相同，说明都可以了
                                                    XLogger.d("已经授权了，刷新一下界面数据。");
                                                    call.onCall(permissionNameArray, true);
                                                    dialog.dismiss();
                                                    alertDialog = null;
                                                }
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                // never means the system will no longer prompt.
                                                // Those names join the list read at the start of
                                                // this call, and the whole list is written back
                                                // through cacheRejectForeverPermissions.
                                                if (never) {
                                                    rejectForeverPermissionList.addAll(permissions);
                                                    ToastUtils.toast("申请的权限已永久拒绝");

                                                    LocalCacheUtil.cacheRejectForeverPermissions(
                                                            fragment.getActivity(), rejectForeverPermissionList);
                                                }
                                                // On any denial the dialog closes and call is not
                                                // invoked.
                                                dialog.dismiss();
                                                alertDialog = null;
                                            }
                                        });
                            }
                        });
                        // A new dialog is built for each notice and kept in the field.
                        alertDialog = dialog;
                        alertDialog.show();
                    }
                } else {
                    // 先判断某个权限是否被授予，再去申请权限
                    if (!XXPermissions.isGranted(fragment.getActivity(), permissionName)) {
                        // 如果这个权限被授予了，就不弹出提示了，直接跳过去对下一个权限操作。
                        XXPermissions.with(fragment.getActivity())
                                // 申请权限
                                .permission(permissionName)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // 权限申请成功时调用
                                        completeGrantedPermissionsCount.getAndIncrement();
                                        // Same completion test as the dialog path, on the shared
                                        // counter, so grants from either path count toward the
                                        // total.
                                        if (completeGrantedPermissionsCount.intValue() == permissionNameArray.length) {
                                            // 如果实际的权限数目和当前完成授权的权限数目相同，说明都可以了
                                            XLogger.d("已经授权了，刷新一下界面数据。");
                                            call.onCall(permissionNameArray, true);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            rejectForeverPermissionList.addAll(permissions);
                                            ToastUtils.toast("申请的权限已永久拒绝");

                                            LocalCacheUtil.cacheRejectForeverPermissions(
                                                    fragment.getActivity(), rejectForeverPermissionList);
                                        }
                                    }
                                });
                    }
                }

            }

        }
    }

    /**
     * Holds the most recently shown notice dialog; a callback sets it to null when it closes its
     * dialog.
     */
    AlertDialog alertDialog;

    /**
     * Always returns false, whatever permissions are passed.
     */
    @Override
    public boolean hasPermissions(Fragment fragment, String[] permissionNames) {
        return false;

    }
}
