/*
 * Looks up the timeline record linked to one entity item. It returns the first record the
 * repository finds, or null when no record is linked.
 */
package operation.timeline

import entity.Entity
import entity.TimelineRecord
import entity.support.Item
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetTimelineItemForEntity(timelineItem: Item<Entity>, val repositories: Repositories): Operation {
    val timelineItem: Item<Entity>

    init {
        this.timelineItem = timelineItem
    }

    suspend fun run(): TimelineRecord? {
        return repositories.timelineRecords.firstDeprecated(QueryBuilder.timelineRecordOfTimelineItem(timelineItem))
    }
}
