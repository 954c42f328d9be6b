/*
 * Immutable pair of a permission name and its purpose text. Both are set once in the constructor
 * and only read afterwards.
 */
package com.bratevel.parent.vo;

/**
 * A permission an H5 page is about to need, with the purpose text shown before it is requested.
 */
public class RequestPermission {
    private final String permission;
    private final String purpose;

    public RequestPermission(String permission, String purpose) {
        this.permission = permission;
        this.purpose = purpose;
    }

    public String getPermission() {
        return permission;
    }

    public String getPurpose() {
        return purpose;
    }
}
