package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.anonymous
import org.kodein.type.erased
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Reads the anonymous flag from PreferenceEditor at the moment this binding is invoked.
 */
object IsAnonymousBinding : (NoArgBindingDI<*>) -> Boolean {
    override fun invoke(kodein: NoArgBindingDI<*>): Boolean {
        return kodein.directDI.Instance(erased(PreferenceEditor::class.java), null).anonymous
    }
}
