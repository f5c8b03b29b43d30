// Stand-in for SoulPermission's Permission (com.qw.soul.permission.bean): only what this app calls.
package com.qw.soul.permission.bean;

import android.content.pm.PackageManager;

/**
 * One permission with its grant result and whether the system advises showing a rationale.
 */
public class Permission {

    public final String permissionName;
    public final int grantResult;
    private final boolean shouldRationale;

    public Permission(String permissionName, int grantResult, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
        this.shouldRationale = shouldRationale;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    public boolean shouldRationale() {
        return shouldRationale;
    }

    @Override
    public String toString() {
        return permissionName + " isGranted: " + isGranted() + " shouldRationale: " + shouldRationale;
    }
}
