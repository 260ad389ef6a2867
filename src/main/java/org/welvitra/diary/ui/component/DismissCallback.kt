/*
 * Android dismiss listener that runs dismissCallback whenever its dialog is dismissed.
 */
package org.welvitra.diary.ui.component

import android.content.DialogInterface

class DismissCallback(private val text: String,
                      private val resId: Int,
                      private val firstAction: DialogAction,
                      private val secondAction: DialogAction,
                      private val thirdAction: DialogAction,
                      private val dismissCallback: () -> Unit,
                      private val cancelable: Boolean,
                      private val cancelCallback: () -> Unit
) : DialogInterface.OnDismissListener {
    /**
     * Android calls a dismiss listener for any dismissal, including one that follows a cancel, and
     * the nullable dialog argument is not read.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        dismissCallback.invoke()
    }
}
