/*
 * Adapts a DialogAction to a MaterialDialog button callback, running its action on every click and
 * ignoring which button fired.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.MaterialDialog

class ActionButtonCallback(private val dialogAction: DialogAction): MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: com.afollestad.materialdialogs.DialogAction) {
        dialogAction.action()
    }
}
