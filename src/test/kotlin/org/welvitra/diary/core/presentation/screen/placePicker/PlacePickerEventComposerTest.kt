/*
 * Checks that PlacePickerEventComposer turns ShowSuggestionsEvent into
 * PlaceUseCase.LoadPlacePickerSuggestions. The use case combines the point from the event with the
 * state's current point and its selected places. Networking comes through Kodein and Repositories
 * through the constructor, and both are proxies that throw on any call.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import entity.LatLgn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.kodein.di.DI
import org.kodein.di.bindInstance
import org.kodein.di.direct
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.data.Repositories
import java.lang.reflect.Proxy

/**
 * The place picker's composer turns its events into the place use cases that answer them.
 */
class PlacePickerEventComposerTest {

    private fun <T> stub(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) })

    @Test
    fun showingSuggestionsLoadsThemAroundTheGivenPoint() {
        // The state's starting point and its selected place id become the use case's
        // previousLatLgn and selectedPlaces.
        val state = PlacePickerViewState(listOf("place-1"), latLgn = LatLgn(48.85, 2.35))
        val composer = PlacePickerEventComposer(DI { bindInstance { stub(Networking::class.java) } }.direct, state, stub(Repositories::class.java))

        val useCase = composer.toUseCase(ShowSuggestionsEvent(LatLgn(51.5, -0.12))).single() as PlaceUseCase.LoadPlacePickerSuggestions
        // Worked case: the event's (51.5, -0.12) becomes latLgn, the state's earlier (48.85, 2.35)
        // becomes previousLatLgn, and ["place-1"] passes through unchanged.
        assertEquals(listOf(LatLgn(51.5, -0.12), LatLgn(48.85, 2.35), listOf("place-1")), listOf(useCase.latLgn, useCase.previousLatLgn, useCase.selectedPlaces))
    }
}
