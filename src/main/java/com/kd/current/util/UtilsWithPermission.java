/*
 * Asks for six runtime permissions together through SoulPermission. The listener's permissionOk is
 * called only when onAllPermissionOk reports that every permission is granted.
 */
package com.kd.current.util;

import android.Manifest;

import com.kd.current.dapter.CheckPermissionWithRationaleAdapter;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

public class UtilsWithPermission {
    public static void requestAllPermissions(PermissionOkLister permissionOkLister) {
        Permissions p = Permissions.build(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE);
        // The Runnable passed with the rationale text calls requestAllPermissions again with the
        // same listener. Each retry asks for all six permissions again.
        SoulPermission.getInstance().checkAndRequestPermissions(p, new CheckPermissionWithRationaleAdapter("如果你拒绝了权限，你将无法正常使用某些功能，请点击授予权限", new Runnable() {
            @Override
            public void run() {
                requestAllPermissions(permissionOkLister);
            }
        }) {
            @Override
            public void onAllPermissionOk(Permission[] permissions) {
                permissionOkLister.permissionOk();
            }
        });
    }
}
