/*
 * Returns the NearbyPlacesProvider created by the enclosing provider's initializer. The container
 * handed to invoke plays no part.
 */
package org.welvitra.diary.core.component.di

import app.ixbetro.ixbetro.component.NearbyPlacesProvider
import org.kodein.di.bindings.NoArgBindingDI

class NearbyPlacesProviderBinding (private val outer: UserScopeKodeinProviderGetKodein): (NoArgBindingDI<*>) -> NearbyPlacesProvider {
    override fun invoke(kodein: NoArgBindingDI<*>): NearbyPlacesProvider {
        return outer.provider.initializer.nearbyPlacesProvider()
    }
}
