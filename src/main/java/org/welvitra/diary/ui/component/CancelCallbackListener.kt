/*
 * Dialog cancel listener that forwards a cancel, such as a back press or a touch outside, to
 * cancelCallback alone; neither dismissCallback nor the three actions are called here.
 */
package org.welvitra.diary.ui.component

import android.content.DialogInterface

private class CancelCallbackListener(private val firstText: String, private val secondText: String, private val firstAction: DialogAction, private val secondAction: DialogAction, private val thirdAction: DialogAction,
                                     private val dismissCallback: ()->Unit, private val cancelCallback: ()->Unit, private val flag: Boolean) : DialogInterface.OnCancelListener{
        override fun onCancel(di: DialogInterface) {
            cancelCallback()
        }
    }
