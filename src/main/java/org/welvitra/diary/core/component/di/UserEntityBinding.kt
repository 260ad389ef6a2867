package org.welvitra.diary.core.component.di

import org.welvitra.diary.appcore.component.sync.UserEntityImpl
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object UserEntityBinding : (NoArgSimpleBindingKodein<*>) -> UserEntityImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): UserEntityImpl {
        // Built directly from the container's PreferenceEditor, Repositories and Environment,
        // passed positionally in the constructor's order; all three are resolved untagged.
        return UserEntityImpl(
            kodein.dkodein.Instance(ClassTypeToken(PreferenceEditor::class.java), null),
            kodein.dkodein.Instance(ClassTypeToken(Repositories::class.java), null),
            kodein.dkodein.Instance(ClassTypeToken(Environment::class.java), null)
        )
    }
}
