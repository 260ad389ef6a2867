/*
 * Adapts a DialogAction to a Material Dialogs button callback, so a click runs its action whatever
 * dialog or button fired.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.MaterialDialog

private class ActionButtonListener1(private val dialogAction: DialogAction) : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
            dialogAction.action()
        }
    }
