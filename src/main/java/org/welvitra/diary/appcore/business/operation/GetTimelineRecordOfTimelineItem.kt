package org.welvitra.diary.appcore.business.operation

import entity.Entity
import entity.TimelineRecord
import entity.support.Item

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetTimelineRecordOfTimelineItem(item: Item<out Entity>, val repositories: Repositories) : Operation {
    /**
     * The cast is unchecked and erased, so it never fails at runtime. It only lets item be passed
     * where Item<Entity> is expected.
     */
    val item: Item<Entity> = item as Item<Entity>

    suspend fun run(): TimelineRecord? {
        return repositories.timelineRecords.firstDeprecated(QueryBuilder.timelineRecordOfTimelineItem(item))
    }
}
