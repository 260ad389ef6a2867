/*
 * Groups places into map markers, each place weighted by its count of normal timeline entries.
 * Counts are queried once per place, then places are sorted by latitude and each joins the first
 * marker within the radius or starts its own. Because merging through MapMarker.fromPlaces
 * rebuilds a marker, a second pass merges markers left within range of each other.
 */
package operation.place

import data.repository.QuerySpec
import entity.support.MapMarker
import entity.support.Region
import entity.support.ui.UIPlace
import entity.support.ui.item
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GroupPlacesToMarkers(
    val places: List<UIPlace>,
    val region: Region,
    val repositories: Repositories
) : Operation {

    suspend fun run (): List<MapMarker> {
        // One suspending count query per place runs in sequence, before any grouping.
        val entriesCountMap = places.map {
             it to repositories.timelineRecords.count(
                QuerySpec.normalEntriesOfOrganizer(it.item)
            )
        }
        // Places closer than half of an eighth of the region's latitude span share a marker
        val nLatRadius = ((region.northeast.latitude - region.southwest.latitude) / 8) / 2
        val sortedPlaces = places.sortedBy { it.latLgn.latitude }

        val markers = mutableListOf<MapMarker>()
        var _list = sortedPlaces.toMutableList()
        fun getEntriesCount(place: UIPlace): Int {
            // Linear lookup; a place without a recorded count weighs zero.
            return entriesCountMap.firstOrNull { it.first == place }?.second?.toInt() ?: 0
        }
        _list.forEach { newPlace ->
            val marker = markers.firstOrNull { it.latLgn.distanceTo(newPlace.latLgn) < nLatRadius}
            if (marker != null) {
                markers.remove(marker)
                markers.add(
                    MapMarker.fromPlaces(
                        (marker.places + newPlace).toList().associateBy({it}, { getEntriesCount(it) })
                    )
                )
            } else {
                markers.add(MapMarker.Place(newPlace, getEntriesCount(newPlace)))
            }
        }
        // Second pass merges markers that ended up within the radius of each other
        val firstPassMarkers = markers.toMutableList()
        markers.clear()
        firstPassMarkers.forEach { newMarker ->
            val marker = markers.firstOrNull { it.latLgn.distanceTo(newMarker.latLgn) < nLatRadius}
            if (marker != null) {
                markers.remove(marker)
                // Keying by place collapses a place present in both markers into one entry.
                val places = (marker.places + newMarker.places).toList().associateBy({it}, { getEntriesCount(it) })
                markers.add(
                    MapMarker.fromPlaces(places)
                )
            } else {
                markers.add(newMarker)
            }
        }
        return markers
    }
}
