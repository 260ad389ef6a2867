package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.GooglePlacesFinder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class GooglePlacesFinderBinding (private val outer: UserScopeKodeinProviderGetKodein): (NoArgSimpleBindingKodein<*>) -> GooglePlacesFinder {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): GooglePlacesFinder {
        // Also consumed by PlaceFinderBinding; the initializer creates it with no arguments.
        return outer.provider.initializer.googlePlacesFinder()
    }
}
