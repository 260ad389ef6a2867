/*
 * Writes finished timer sessions onto calendar sessions. For each identifier in the map, the
 * stored item is loaded and checked to be a calendar session. Its time-spent record then gets a
 * new session built from the entry's started time and total time, and the update honours the
 * repositories' encryption setting. The updated items are gathered by flatMapMaybeEach and only
 * then saved one by one through SaveScheduledDateItem. The returned Completable completes once
 * those saves complete.
 */
package operation.timer

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.flatMapCompletable

import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData
import entity.support.ScheduledDateItemIdentifier
import entity.support.TimerSessionTargetTimeSpentData
import entity.support.addSession

import operation.dateScheduler.SaveScheduledDateItem
import operation.scheduledDateItem.GetScheduledDateItemFromIdentifier

import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class AddTimeSpentToCalendarSession(
        val map: Map<ScheduledDateItemIdentifier, TimerSessionTargetTimeSpentData>,
        val repositories: Repositories
) : Operation {

    fun run(): Completable {

        return map.keys.flatMapMaybeEach { identifier ->
            val timeSpentData = map[identifier]!!
            GetScheduledDateItemFromIdentifier(identifier, repositories, true).run().flatMap { item ->
                if (item !is ScheduledDateItem.CalendarSession) {
                    // Any other kind of item ends the run with this exception instead of being
                    // skipped.
                    throw IllegalArgumentException()
                }
                maybeOf(item.update(repositories.shouldEncrypt) {
                    // The update block's receiver is cast to ScheduledDateItemData so timeSpent
                    // can be reassigned with the value addSession returns.
                    val data = this as ScheduledDateItemData
                    data.timeSpent = data.timeSpent.addSession(timeSpentData.startedTime, timeSpentData.totalTime)
                })
            }
        }.flatMapCompletable { sessions ->
            sessions.toIterableObservable().flatMapCompletable { calendarSession -> SaveScheduledDateItem(calendarSession, repositories).run().asCompletable() }
        }
    }
}
