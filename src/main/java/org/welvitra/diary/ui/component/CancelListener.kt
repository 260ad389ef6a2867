/*
 * Runs the given function whenever the dialog is canceled; the dialog argument may be null and is
 * ignored.
 */
package org.welvitra.diary.ui.component

import android.content.DialogInterface

private class CancelListener(private val function: ()->Unit) : DialogInterface.OnCancelListener{
        override fun onCancel(di: DialogInterface?) {
            function()
        }
    }
