/*
 * Runs the given action when an Android dialog is cancelled; the DialogInterface is ignored.
 */
package org.welvitra.diary.ui.component

import android.content.DialogInterface

class DialogCancelListener(val action: () -> Unit): DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        action()
    }
}
