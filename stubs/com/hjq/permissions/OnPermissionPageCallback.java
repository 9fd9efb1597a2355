package com.hjq.permissions;

/**
 * Stand-in for the permission library's settings-page callback (the library is not served here).
 */
public interface OnPermissionPageCallback {

    void onGranted();

    void onDenied();
}
