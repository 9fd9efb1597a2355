package com.melrivel.pickmedialib.dialog

import android.app.Activity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import d.c.a.j0
import d.c.a.k

internal class MediaDialogs {

    /**
     * As an inner class, each listener also holds its enclosing MediaDialogs.
     */
    private inner class ConfirmListener(val activity: Activity, val list: List<String>, val callback: k, val fullList: List<String>) : QMUIDialogAction.ActionListener {

        override fun onClick(qmuiDialog: QMUIDialog, i: Int) {
            // Dismissed first, so the dialog closes even if j0.n throws.
            qmuiDialog.dismiss()
            // The page callback keeps this listener to reach callback and fullList afterwards
            j0.n(activity, list, PageCallback(this))
        }
    }
}
