/*
 * Wraps each Place as PlaceInfo.Managed and converts it to a UIPlaceInfo concurrently, one async
 * job per place, using the search's repositories.
 */
package org.welvitra.diary.appcore.business.useCase

import component.UIPlaceInfo
import component.toUI

import entity.Place

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import org.welvitra.diary.core.component.PlaceInfo

internal suspend fun CoroutineScope.searchManagedPlaceInfos(places: List<Place>, search: PlaceUseCase.Search) : List<UIPlaceInfo> {
    // Results keep input order.
    return places.map { async { PlaceInfo.Managed(it).toUI(search.repositories) } }.awaitAll()
}
