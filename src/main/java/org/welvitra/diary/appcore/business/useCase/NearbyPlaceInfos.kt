/*
 * Turns nearby map places into UI models concurrently, with one async job per place in the
 * caller's scope, and returns them in input order once all finish.
 */
package org.welvitra.diary.appcore.business.useCase

import component.place.MapApiPlace
import component.toUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.welvitra.diary.core.component.PlaceInfo

suspend fun CoroutineScope.nearbyPlaceInfos(
    filteredNearby: List<MapApiPlace>,
    search: PlaceUseCase.Search
) = filteredNearby.map {
    async {
        // Each place is wrapped as NotManaged, copying its fields, before conversion.
        val placeInfo: PlaceInfo = PlaceInfo.NotManaged(it.name, it.address, it.latLgn, it.placeId, it.source)
        placeInfo.toUI(search.repositories)
    }
}.awaitAll()
