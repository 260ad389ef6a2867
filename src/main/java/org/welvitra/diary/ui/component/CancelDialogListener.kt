/*
 * Android cancel listener that runs the supplied cancelCallback whenever its dialog is cancelled.
 */
package org.welvitra.diary.ui.component

import android.content.DialogInterface

class CancelDialogListener(private val text: String,
                           private val resId: Int,
                           private val firstAction: DialogAction,
                           private val secondAction: DialogAction,
                           private val thirdAction: DialogAction,
                           private val dismissCallback: () -> Unit,
                           private val cancelable: Boolean,
                           private val cancelCallback: () -> Unit
) : DialogInterface.OnCancelListener {
    /**
     * The nullable dialog argument is never read, so a null dialog still triggers cancelCallback.
     */
    override fun onCancel(dialog: DialogInterface?) {
        cancelCallback.invoke()
    }
}
