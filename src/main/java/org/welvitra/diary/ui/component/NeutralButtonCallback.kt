/*
 * MaterialDialog button callback that runs the wrapped function on each click; neither the dialog
 * nor the pressed action is read.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class NeutralButtonCallback(
    private val callback: () -> Unit
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        callback.invoke()
    }
}
