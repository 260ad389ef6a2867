/*
 * Adapts a no-argument function into a MaterialDialog button callback that runs it on every click,
 * whichever action was pressed.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class ConfirmButtonCallback(
    private val callback: () -> Unit
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        callback.invoke()
    }
}
