// Stand-in for SoulPermission's CheckRequestPermissionsListener (com.qw.soul.permission.callbcak): only what this app calls.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

/**
 * Answer of SoulPermission.checkAndRequestPermissions, on the main thread.
 */
public interface CheckRequestPermissionsListener {

    /** Every asked permission is granted. */
    void onAllPermissionOk(Permission[] allPermissions);

    /** Some were refused: the refused ones. */
    void onPermissionDenied(Permission[] refusedPermissions);
}
