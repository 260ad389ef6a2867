package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.anonymous
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Reads the anonymous flag from PreferenceEditor at the moment this binding is invoked.
 */
object IsAnonymousBinding : (NoArgSimpleBindingKodein<*>) -> Boolean {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Boolean {
        return kodein.dkodein.Instance(ClassTypeToken(PreferenceEditor::class.java), null).anonymous
    }
}
