// Stand-in for SoulPermission's Permissions (com.qw.soul.permission.bean): only what this app calls.
package com.qw.soul.permission.bean;

/**
 * The names of a set of permissions to check and request together.
 */
public class Permissions {

    private final String[] permissionNames;

    private Permissions(String[] permissionNames) {
        this.permissionNames = permissionNames;
    }

    public static Permissions build(String... permissionNames) {
        return new Permissions(permissionNames == null ? new String[0] : permissionNames.clone());
    }

    public String[] getPermissionsString() {
        return permissionNames.clone();
    }
}
