/*
 * Fetches stored places whose coordinates fall inside a region's rectangle, defined by its
 * southwest and northeast corners.
 */
package operation.place

import entity.Place
import entity.support.Region

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

class QueryPlacesByRegion(
        val region: Region,
        val repositories: Repositories
) : Operation {
    suspend fun run(): List<Place> {
        val northeast = region.northeast
        val southwest = region.southwest
        // Southwest supplies the lower bounds and northeast the upper bounds, for both latitude
        // and longitude.
        return repositories.places.queryDeprecated(OldQuerySpec(
                greaterThan = mapOf("latitude" to southwest.latitude, "longitude" to southwest.longitude),
                lessThan = mapOf("latitude" to northeast.latitude, "longitude" to northeast.longitude)
        ))
    }
}
