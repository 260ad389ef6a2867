/*
 * Drives a MaterialDialog from a stream of IndeterminateProgress updates. Every update replaces
 * the dialog's content text, and a finished update either dismisses the dialog or leaves it open
 * with the spinner hidden, depending on the cancelable flag fixed at construction.
 */
package org.welvitra.diary.ui.component

import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.welvitra.diary.utils.extensionFunction.gone

class ProgressConsumer(private val dialog: MaterialDialog,
                       private val observable: Observable<*>,
                       private val cancelable: Boolean): Consumer<IndeterminateProgress> {

    override fun accept(t: IndeterminateProgress) {
        updateProgress(t)
    }

    private fun updateProgress (progress: IndeterminateProgress) {
        val (content, finished) = progress
        if (finished) {
            if (cancelable) {
                dialog.dismiss()
            } else {
                // On this path the dialog stays up with the final message; hiding the bar and
                // enabling cancellation lets the user close it with back or an outside touch.
                dialog.progressBar.gone()
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
            }
        }
        // This also runs after the finished branch, so the last content is set even when the
        // dialog was just dismissed.
        dialog.setContent(content)
    }
}
