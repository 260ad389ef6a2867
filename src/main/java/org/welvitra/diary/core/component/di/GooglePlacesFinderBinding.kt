/*
 * Returns the GooglePlacesFinder created by the enclosing provider's initializer. The container
 * argument given to invoke is ignored.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.GooglePlacesFinder
import org.kodein.di.bindings.NoArgBindingDI

class GooglePlacesFinderBinding (private val outer: UserScopeKodeinProviderGetKodein): (NoArgBindingDI<*>) -> GooglePlacesFinder {
    override fun invoke(kodein: NoArgBindingDI<*>): GooglePlacesFinder {
        return outer.provider.initializer.googlePlacesFinder()
    }
}
