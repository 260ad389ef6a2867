/*
 * MaterialDialog button callback that calls the wrapped function on each click, ignoring both the
 * dialog and the action passed in.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class DismissButtonCallback(
    private val callback: () -> Unit
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        callback.invoke()
    }
}
