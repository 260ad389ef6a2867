/*
 * Asks the initializer for a LocalDatabase for the provider's uid. The second argument is resolved
 * from the container, with its type inferred from localDatabase's parameter.
 */
package org.welvitra.diary.core.component.di

import org.kodein.di.instance
import org.welvitra.diary.core.data.LocalDatabase
import org.kodein.di.bindings.NoArgBindingDI

class LocalDatabaseBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgBindingDI<*>) -> LocalDatabase {
    override fun invoke(kodein: NoArgBindingDI<*>): LocalDatabase {
        return outer.provider.initializer.localDatabase(outer.provider.uid, kodein.instance())
    }
}
