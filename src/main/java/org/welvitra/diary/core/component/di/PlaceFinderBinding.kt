package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.AddressFinder
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.PlaceFinder
import org.welvitra.diary.core.data.repository.PlaceRepository
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PlaceFinderBinding(private val outer: UserScopeKodeinProviderGetKodein) :
    (NoArgSimpleBindingKodein<*>) -> PlaceFinder {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): PlaceFinder {
        // Arguments are positional: repository, address finder, then Google places finder. Each is
        // resolved untagged, so AddressFinder and GooglePlacesFinder bindings must exist.
        return outer.provider.initializer.placeFinder(
            kodein.dkodein.Instance(ClassTypeToken(PlaceRepository::class.java), null),
            kodein.dkodein.Instance(ClassTypeToken(AddressFinder::class.java), null),
            kodein.dkodein.Instance(ClassTypeToken(GooglePlacesFinder::class.java), null)
        )
    }

}
