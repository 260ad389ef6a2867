/*
 * Converts each Place to a UIPlace concurrently, one async job per place in the caller's scope,
 * using queryForRegion's repositories.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Place
import entity.support.ui.UIPlace
import entity.support.ui.toUIPlace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.queryForRegionUiPlaces(places: List<Place>, queryForRegion: PlaceUseCase.QueryForRegion) : List<UIPlace> {
    // awaitAll returns results in input order.
    return places.map { async {
        it.toUIPlace(queryForRegion.repositories)
    }}.awaitAll()
}
