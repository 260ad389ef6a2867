/*
 * Passes the container's untagged PlaceRepository, AddressFinder and GooglePlacesFinder to the
 * enclosing provider's initializer and returns the PlaceFinder it builds.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.AddressFinder
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.PlaceFinder
import org.welvitra.diary.core.data.repository.PlaceRepository
import org.kodein.type.erased
import org.kodein.di.bindings.NoArgBindingDI

class PlaceFinderBinding(private val outer: UserScopeKodeinProviderGetKodein) :
    (NoArgBindingDI<*>) -> PlaceFinder {
    override fun invoke(kodein: NoArgBindingDI<*>): PlaceFinder {
        // All three dependencies are resolved each time invoke runs, so each must already be bound
        // untagged in the container. Their order must follow placeFinder's parameters.
        return outer.provider.initializer.placeFinder(
            kodein.directDI.Instance(erased(PlaceRepository::class.java), null),
            kodein.directDI.Instance(erased(AddressFinder::class.java), null),
            kodein.directDI.Instance(erased(GooglePlacesFinder::class.java), null)
        )
    }

}
