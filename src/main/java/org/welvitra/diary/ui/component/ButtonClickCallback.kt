/*
 * Runs the stored function when a Material Dialogs button is clicked; the dialog and the button
 * that fired are not passed on to it.
 */
package org.welvitra.diary.ui.component

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

private class ButtonClickCallback(private val firstText: String, private val secondText: String,
        private val context: Context, private val function: ()->Unit) : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
            function.invoke()
        }
    }
