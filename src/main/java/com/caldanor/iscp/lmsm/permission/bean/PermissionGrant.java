/*
 * Holds one row of the permission list: the permission string that the grant screen compares with
 * request results using equals, a display name and description, and the current GrantStatus. The
 * fields are public and also reachable through getters and setters. isGranted returns the enum
 * rather than a boolean.
 */
package com.caldanor.iscp.lmsm.permission.bean;

public class PermissionGrant {

    /**
     * Must be non-null once the row is in the adapter, since both permission callbacks call equals
     * on it.
     */
    public String permission;

    public String permissionName;

    public String permissionDescription;

    public GrantStatus granted;

    public String getPermission() {
        return this.permission;
    }

    public String getPermissionDescription() {
        return this.permissionDescription;
    }

    public String getPermissionName() {
        return this.permissionName;
    }

    public GrantStatus isGranted() {
        return this.granted;
    }

    public void setGranted(GrantStatus granted) {
        this.granted = granted;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPermissionDescription(String permissionDescription) {
        this.permissionDescription = permissionDescription;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }
}
