/*
 * Dialog dismiss listener that calls dismissCallback alone; Android dismisses a dialog after
 * cancelling it too, so this runs for cancels as well as other closes.
 */
package org.welvitra.diary.ui.component

import android.content.DialogInterface

private class DismissListener(private val firstText: String, private val secondText: String, private val firstAction: DialogAction, private val secondAction: DialogAction, private val thirdAction: DialogAction,
                              private val dismissCallback: ()->Unit, private val cancelCallback: ()->Unit, private val flag: Boolean) : DialogInterface.OnDismissListener{
        override fun onDismiss(di: DialogInterface) {
            dismissCallback()
        }
    }
