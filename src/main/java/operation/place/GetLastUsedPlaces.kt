/*
 * Lists places, putting those referenced by recent timeline records first, followed by the most
 * recently created places.
 */
package operation.place

import entity.Place
import entity.places
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class GetLastUsedPlaces(val repositories: Repositories, val limit: Long = 200): Operation {
    suspend fun run(): List<Place> {

        // Place ids from the records returned by latestEntriesHasPlace(50) are deduplicated before
        // lookup, and ids with no stored place are dropped. distinctBy keeps the first occurrence,
        // so record-derived places stay ahead of the creation-sorted ones. The limit applies only
        // to the second query, so the result can exceed it.
        return (
            repositories.timelineRecords.queryDeprecated(QueryBuilder.latestEntriesHasPlace(50))
                .flatMap { it.places }.distinct().mapNotNull { repositories.places.getItem(it) }

                ) + repositories.places.queryDeprecated(
            OldQuerySpec(
                sort = SortOption.dateCreateDescending(),
                limit = limit
            )
        )
            .distinctBy { it.id }
    }
}
