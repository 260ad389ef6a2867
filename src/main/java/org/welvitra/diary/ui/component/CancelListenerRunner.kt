/*
 * Android cancel listener that forwards each cancel event to the wrapped no-argument function.
 */
package org.welvitra.diary.ui.component

import android.content.DialogInterface

class CancelListenerRunner(
    private val callback: () -> Unit
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        callback.invoke()
    }
}
