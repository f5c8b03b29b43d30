/*
 * Single callback, permissionOk, for when all requested permissions are granted.
 */
package com.kd.current.util;

/**
 * 权限全部通过
 */
public interface PermissionOkLister {

    void permissionOk();
}
