/*
 * Builds place suggestions for a region by merging places already stored inside the region's
 * bounds with nearby map places, where each nearby place is swapped for its stored counterpart
 * when one shares its place id. Nearby-place lookups and the final UI conversions each run
 * concurrently inside their own coroutineScope, and the merged list is deduplicated and ordered by
 * distance from the region's center.
 */
package operation.place

import component.UIPlaceInfo
import component.place.MapApiPlace
import component.toUI

import entity.Place
import entity.support.Region

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class LoadSuggestionsFromRegionAndNearbyPlaces(
        val region: Region,
        val nearbyPlaces: List<MapApiPlace>,
        val repositories: Repositories
): Operation {
    suspend fun run(): List<UIPlaceInfo> {
        val fromRegions = QueryPlacesByRegion(region, repositories).run().map { PlaceInfo.Managed(it) }
        val fromNearbyPlaces = coroutineScope {
            val deferred = nearbyPlaces.map {
                // Each nearby place is looked up in its own child coroutine; awaitAll keeps input
                // order, and one failed lookup fails the whole run and cancels the rest.
                async {
                    findExistingIfExist(it)
                }
            }
            deferred.awaitAll()
        }
        // Closest to the region's center first
        return (fromNearbyPlaces + fromRegions).distinct().sortedBy { it.latLgn.distanceTo(region.center) }.let {
            coroutineScope {
                val deferred1 = it.map {
                    async {
                        it.toUI(repositories)
                    }
                }
                deferred1.awaitAll()
            }
        }

    }

    private suspend fun findExistingIfExist(place: MapApiPlace): PlaceInfo {
        // With no place id, or no stored match for it, the suggestion is built from map data
        // alone; otherwise the first stored place with that id is used.
        return when (place.placeId) {
            null -> {
                PlaceInfo.fromMapApiPlace(place)
            }
            else -> {
                val spec = QueryBuilder.placesWithPlaceId(place.placeId)
                val existing: Place? = repositories.places.queryDeprecated(spec).firstOrNull()
                existing?.let {
                    PlaceInfo.Managed(it)
                } ?: PlaceInfo.fromMapApiPlace(place)
            }
        }
    }
}
