/*
 * Stand-in for the permission library's settings-page callback (the library is not served here).
 */
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    void onDenied();
}
