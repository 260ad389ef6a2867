/*
 * Wraps a no-argument function as an Android cancel listener that runs it on each cancel.
 */
package org.welvitra.diary.ui.component

import android.content.DialogInterface

class CancelCallback(
    private val callback: () -> Unit
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        callback.invoke()
    }
}
