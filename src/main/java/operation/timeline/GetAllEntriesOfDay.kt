/*
 * Loads one date's timeline records from the repository, sorted by creation date ascending and
 * optionally scoped to a container.
 */
package operation.timeline

import entity.Organizer
import entity.TimelineRecord
import entity.support.Item
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class GetAllEntriesOfDay(
    val date: DateTimeDate,
    val repositories: Repositories,
    containerParam: Item<out Organizer>? = null
): Operation {

    /**
     * A null containerParam yields a null container, which is passed to the query unchanged.
     */
    val container = containerParam as? Item<Organizer>

    suspend fun run(): List<TimelineRecord> {
        return repositories.timelineRecords.queryDeprecated(
            QueryBuilder.allEntriesOfDate(
                date, container, SortOption.dateCreateAscending()))
    }
}
