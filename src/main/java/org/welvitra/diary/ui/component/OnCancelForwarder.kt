/*
 * Android cancel listener that calls the wrapped function each time the dialog is cancelled.
 */
package org.welvitra.diary.ui.component

import android.content.DialogInterface

class OnCancelForwarder(
    private val callback: () -> Unit
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        callback.invoke()
    }
}
