/*
 * Button handler that saves the do-not-prompt flag only when the dialog's prompt checkbox is
 * ticked; an unticked box leaves the stored preference unchanged.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.MaterialDialog

import org.welvitra.diary.appcore.component.PreferenceEditor

internal class FacebookPromptListener(private val editor: PreferenceEditor) : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
            if (dialog.isPromptCheckBoxChecked) {
                editor.setBoolean("doNotPromptFacebookGroupAgain", true)
            }
        }

    }
