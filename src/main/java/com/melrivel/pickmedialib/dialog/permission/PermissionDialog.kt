/*
 * Runs a permission request behind a reason dialog and reports the outcome through
 * PermissionCallback. If every permission is already held, onGranted runs at once with no dialog.
 * Cancelling reports onDenied. Confirming asks the system through XXPermissions, and a permanent
 * refusal hands over to the MediaDialogs settings dialog, whose result reaches the caller through
 * settingsOutcome.
 */
package com.melrivel.pickmedialib.dialog.permission

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melrivel.pickmedialib.dialog.MediaDialogs
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * Tells why the permissions are needed, then requests them. Refused for good, MediaDialogs leads
 * to the settings page.
 */
object PermissionDialog {

    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    @JvmStatic
    fun show(activity: Activity, reason: String, callback: PermissionCallback, vararg permissions: String) {
        // XXPermissions takes a list, so the vararg is copied into one.
        val list = permissions.toList()
        if (XXPermissions.isGranted(activity, list)) {
            callback.onGranted()
            return
        }
        // What the settings page ends in, as MediaDialogs reports it
        val settingsOutcome = object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) = callback.onGranted()
            override fun onDenied(permissions: List<String>, never: Boolean) = callback.onDenied()
        }
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("权限申请")
            .setMessage(reason)
            .addAction("取消") { dialog, _ ->
                dialog.dismiss()
                callback.onDenied()
            }
            .addAction("确定") { dialog, _ ->
                dialog.dismiss()
                XXPermissions.with(activity).permission(list).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // onGranted is reported only when every requested permission was granted.
                        if (all) callback.onGranted()
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        // never marks a permanent refusal. Only then is the settings dialog shown;
                        // otherwise the caller gets onDenied.
                        if (never) MediaDialogs().showSettingDialog(activity, permissions, settingsOutcome, list)
                        else callback.onDenied()
                    }
                })
            }
            .show()
    }
}
