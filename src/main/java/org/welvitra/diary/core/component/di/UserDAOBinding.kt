/*
 * Kodein binding function that returns a UserDAO by asking the binding's direct DI for an untagged
 * instance keyed by the erased UserDAO type.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.type.erased
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI

internal object UserDAOBinding: (NoArgBindingDI<*>) -> UserDAO {
    override fun invoke(simpleBindingKodein: NoArgBindingDI<*>): UserDAO {
        val dAware: DirectDIAware = simpleBindingKodein
                return dAware.directDI.Instance(erased(UserDAO::class.java), null)
    }

}
