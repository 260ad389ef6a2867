package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.MaterialDialog

private class InputValidator(private val function:(CharSequence)->Unit) : MaterialDialog.InputCallback{
        override fun onInput(dialog: MaterialDialog, input: CharSequence) {
            // Runs before the button update, so the function sees every edit, blank ones too.
            function(input)
            // The positive button is only usable while the input is not blank
            dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).isEnabled = !input.isBlank()
        }

    }
