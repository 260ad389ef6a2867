/*
 * Hands the dialog's current input text to the function on click; the dialog must have an input
 * field, or the !! throws.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.MaterialDialog

private class InputSubmitListener(private val function:(String)->Unit) : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
            function(dialog.inputEditText!!.text.toString())
        }

    }
