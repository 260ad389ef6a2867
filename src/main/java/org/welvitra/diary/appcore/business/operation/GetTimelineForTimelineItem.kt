/*
 * Looks up the timeline entry of a timeline item. It emits the first entry the repository query
 * matches for it, or completes empty when none matches, and the item must also be an Entity.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.maybe.Maybe

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.TimelineItem
import org.welvitra.diary.core.operation.Operation

class GetTimelineForTimelineItem(val entity: TimelineItem, val repositories: Repositories): Operation {
    fun run(): Maybe<Entry> {
        return repositories.entries.first(QueryBuilder.timelineEntryOf(entity as Entity))
    }
}
