package com.melrivel.pickmedialib.dialog

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal class MediaDialogs {

    /**
     * The permissions in list were refused for good: asks the user to grant them in the app's
     * settings page. The outcome reaches callback; fullList is all that was asked for.
     */
    fun showSettingDialog(activity: Activity, list: List<String>, callback: OnPermissionCallback, fullList: List<String>) {
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("权限申请")
            .setMessage("权限已被拒绝，请在设置页面中手动授予")
            .addAction("取消") { qmuiDialog, _ ->
                qmuiDialog.dismiss()
                callback.onDenied(list, true)
            }
            .addAction("去设置", ConfirmListener(activity, list, callback, fullList))
            .show()
    }

    /**
     * As an inner class, each listener also holds its enclosing MediaDialogs.
     */
    private inner class ConfirmListener(val activity: Activity, val list: List<String>, val callback: OnPermissionCallback, val fullList: List<String>) : QMUIDialogAction.ActionListener {

        override fun onClick(qmuiDialog: QMUIDialog, i: Int) {
            // Dismissed first, so the dialog closes even if startPermissionActivity throws.
            qmuiDialog.dismiss()
            // The page callback keeps this listener to reach callback and fullList afterwards
            XXPermissions.startPermissionActivity(activity, list, PageCallback(this))
        }
    }

    /**
     * Back from the settings page: all granted reports fullList, else the refused list.
     */
    private inner class PageCallback(val listener: ConfirmListener) : OnPermissionPageCallback {

        override fun onGranted() = listener.callback.onGranted(listener.fullList, true)

        override fun onDenied() = listener.callback.onDenied(listener.list, true)
    }
}
