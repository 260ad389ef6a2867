package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.CoordinateProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class CoordinateProviderBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgSimpleBindingKodein<*>) -> CoordinateProvider {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): CoordinateProvider {
        // No dependencies and no uid: the initializer alone decides how coordinates are provided.
        return outer.provider.initializer.coordinateProvider()
    }
}
