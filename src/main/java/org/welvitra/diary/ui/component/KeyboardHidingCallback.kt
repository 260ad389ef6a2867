/*
 * Wraps a callback so the soft keyboard is hidden after it runs; the hiding step is skipped when
 * the context is not a FragmentActivity.
 */
package org.welvitra.diary.ui.component

import android.content.Context
import android.support.v4.app.FragmentActivity

import org.welvitra.diary.utils.extensionFunction.hideKeyboard

private class KeyboardHidingCallback(private val function:()->Unit, private val context: Context) : ()->Unit{
        override fun invoke() {
            function()
            (context as? FragmentActivity)?.let {
                it.hideKeyboard()
            }
        }

    }
