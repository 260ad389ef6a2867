/*
 * RxJava Action that dismisses the held dialog when run, so closing it can be passed wherever an
 * Action is expected.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.MaterialDialog

import io.reactivex.functions.Action

private class DialogDismissAction(private val dialog: MaterialDialog) : Action {
        override fun run() {
            dialog.dismiss()
        }
    }
