/*
 * RxJava consumer that stores each emitted text into the shared ref; a null emission throws.
 */
package org.welvitra.diary.ui.component

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

private class TextRefSetter<in T>(private val ref:Ref.ObjectRef<String?>) : Consumer<CharSequence> {
        override fun accept(it: CharSequence?) {
            ref.element = it!!.toString()
        }
    }
