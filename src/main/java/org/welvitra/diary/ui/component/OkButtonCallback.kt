/*
 * Adapts a no-argument function into a MaterialDialog single-button callback that calls it once
 * per click, whatever action is passed.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class OkButtonCallback(
    private val callback: () -> Unit
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        callback.invoke()
    }
}
