/*
 * Stand-in for the permission library's request callback (the library is not served here).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    /**
     * never: refused for good, so asking again shows no system dialog.
     */
    void onDenied(List<String> permissions, boolean never);
}
