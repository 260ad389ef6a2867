/*
 * Finds the timeline record of one timeline item by querying the timelineRecords repository with
 * QueryBuilder.timelineRecordOfTimelineItem and taking the first match.
 */
package org.welvitra.diary.appcore.business.operation

import entity.Entity
import entity.TimelineRecord
import entity.support.Item

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Taking Item<out Entity> lets callers pass an item of any entity subtype.
 */
class GetTimelineRecordOfTimelineItem(item: Item<out Entity>, val repositories: Repositories) : Operation {
    /**
     * Item is covariant, so an Item<out Entity> already is an Item<Entity>.
     */
    val item: Item<Entity> = item

    suspend fun run(): TimelineRecord? {
        return repositories.timelineRecords.firstDeprecated(QueryBuilder.timelineRecordOfTimelineItem(item))
    }
}
