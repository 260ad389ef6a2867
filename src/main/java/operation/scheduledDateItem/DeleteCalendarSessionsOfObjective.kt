/*
 * Deletes every calendar session linked to one objective. It queries the scheduled date items,
 * runs the full single-item deletion for each match, and then reports all matched sessions as
 * items in one UpdateEntityResult.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.flatMap
import data.repository.QuerySpec
import entity.Objective
import entity.ScheduledDateItem
import entity.support.Item
import entity.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

class DeleteCalendarSessionsOfObjective(objective: Item<out Objective>, val repositories: Repositories) : Operation {
    val objective = objective as Item<Objective>

    fun run(): Single<UpdateEntityResult> {
        //get all calendar session of objective
        return repositories.scheduledDateItems.queryCast<ScheduledDateItem.CalendarSession>(QuerySpec.calendarSessionsOfObjective(objective)).flatMap {  sessions ->
            sessions.flatMapCompletableEach {
                // Going through DeleteScheduledDateItem also clears each session's timeline, media
                // and index data; its per-item result is dropped.
                DeleteScheduledDateItem(it.id, repositories).run().asCompletable()
            }.asSingle(UpdateEntityResult(sessions.map { it.toItem() }))
        }
    }
}
