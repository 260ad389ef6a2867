/*
 * Passes the text the shared ref holds when invoked, not when built, to the callback, then hides
 * the keyboard if the context is a FragmentActivity.
 */
package org.welvitra.diary.ui.component

import android.content.Context
import android.support.v4.app.FragmentActivity

import kotlin.jvm.internal.Ref

import org.welvitra.diary.utils.extensionFunction.hideKeyboard

private class TextCallbackWithKeyboardHide(private val function:(String)->Unit, private val ref: Ref.ObjectRef<String>, private val context: Context) : ()->Unit{
        override fun invoke() {
            function(ref.element)
            (context as? FragmentActivity)?.let {
                it.hideKeyboard()
            }
        }

    }
