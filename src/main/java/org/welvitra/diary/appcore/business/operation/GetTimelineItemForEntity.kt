/*
 * Looks up the timeline entry that belongs to an entity, returning the first match from the
 * entries repository as a Maybe.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.Maybe
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry

class GetTimelineItemForEntity(val entity: Entity, val repositories: Repositories): Operation {

    fun run(): Maybe<Entry> = repositories.entries.first(QueryBuilder.timelineEntryOf(entity))
}
