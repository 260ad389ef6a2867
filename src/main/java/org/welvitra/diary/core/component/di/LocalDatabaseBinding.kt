package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.LocalDatabase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The database comes from the initializer for the provider's uid, not from the container.
 */
class LocalDatabaseBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgSimpleBindingKodein<*>) -> LocalDatabase {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): LocalDatabase {
        return outer.provider.initializer.localDatabase(outer.provider.uid)
    }
}
