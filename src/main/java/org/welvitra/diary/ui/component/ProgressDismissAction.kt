/*
 * RxJava Action that turns a running progress dialog into a closable message by hiding its
 * progress bar, enabling cancel by back press and outside touch, and showing the contentRes text.
 */
package org.welvitra.diary.ui.component

import android.support.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Completable
import io.reactivex.functions.Action
import org.welvitra.diary.utils.extensionFunction.gone

class ProgressDismissAction(
    private val dialog: MaterialDialog,
    private val completable: Completable,
    @StringRes private val contentRes: Int
) : Action {
    override fun run() {
        dialog.progressBar.gone()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContent(contentRes)
    }
}
