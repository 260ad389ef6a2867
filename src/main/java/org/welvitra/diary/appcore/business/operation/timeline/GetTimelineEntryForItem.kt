/*
 * Looks up the diary entry linked to a timeline item: the item is cast to an entity, turned into
 * an item reference, and the first entry whose items match that reference is returned.
 */
package org.welvitra.diary.appcore.business.operation.timeline

import com.badoo.reaktive.maybe.Maybe
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.TimelineItem
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.operation.Operation

class GetTimelineEntryForItem(val timelineItem: TimelineItem, val repositories: Repositories) : Operation {

    fun run(): Maybe<Entry> {
        // The cast throws a ClassCastException when the timeline item is not also an Entity.
        return repositories.entries
                .first(QueryBuilder.itemsOf((timelineItem as Entity).toItem()))
    }
}
