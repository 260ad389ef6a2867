/*
 * Returns the CoordinateProvider created by the enclosing provider's initializer. The container
 * passed to invoke is never read.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.CoordinateProvider
import org.kodein.di.bindings.NoArgBindingDI

class CoordinateProviderBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgBindingDI<*>) -> CoordinateProvider {
    override fun invoke(kodein: NoArgBindingDI<*>): CoordinateProvider {
        return outer.provider.initializer.coordinateProvider()
    }
}
