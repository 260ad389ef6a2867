/*
 * Delivers whatever text the shared ref holds at invoke time to the callback.
 */
package org.welvitra.diary.ui.component

import kotlin.jvm.internal.Ref

private class TextResultCallback(private val function:(String)->Unit, private val ref: Ref.ObjectRef<String>) : ()->Unit{
        override fun invoke() {
            function(ref.element)
        }

    }
