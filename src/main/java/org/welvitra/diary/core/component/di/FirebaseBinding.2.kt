package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.firebase.Firebase
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Resolves Firebase from the enclosing container by its erased class token, with a null (untagged)
 * tag.
 */
internal object FirebaseBinding: (NoArgSimpleBindingKodein<*>) -> Firebase {
    override fun invoke(simpleBindingKodein: NoArgSimpleBindingKodein<*>): Firebase {
        val dAware: DKodeinAware = simpleBindingKodein
                return dAware.dkodein.Instance(ClassTypeToken(Firebase::class.java), null)
    }

}
