package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.di.ClassTypeToken
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Resolves UserDAO from the enclosing container by its erased class token, with a null (untagged)
 * tag.
 */
internal object UserDAOBinding: (NoArgSimpleBindingKodein<*>) -> UserDAO {
    override fun invoke(simpleBindingKodein: NoArgSimpleBindingKodein<*>): UserDAO {
        val dAware: DKodeinAware = simpleBindingKodein
                return dAware.dkodein.Instance(ClassTypeToken(UserDAO::class.java), null)
    }

}
