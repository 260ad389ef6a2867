/*
 * Adds time recorded by a timer to planner calendar sessions and saves them. For each identifier
 * key, the scheduled item is looked up inside a coroutine and checked to be a calendar session. It
 * is then updated with that entry's start time and total time. The updated entities are gathered
 * and passed in one call to the scheduled-item repository's save.
 */
package operation.timer

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.single.flatMapCompletable
import entity.Entity
import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.support.ScheduledItemIdentifier
import entity.support.TimerSessionTargetTimeSpentData
import entity.support.addSession
import operation.scheduledItem.GetScheduledItemFromIdentifier
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.operation.Operation

class AddTimeSpentToCalendarSessions(val map: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>, val repositories: Repositories): Operation {
    fun run(): Completable {
        return map.keys.flatMapMaybeEach { identifier ->
            val data = map[identifier]!!
            // A null lookup result is dropped by notNull, so that identifier adds no session to
            // the saved list.
            singleFromCoroutine { GetScheduledItemFromIdentifier(identifier, repositories).run() }.notNull()
                    .flatMap { session ->
                        if (session is ScheduledItem.Planner.CalendarSession) {
                            // The update receives the repository's encryption flag, and its result
                            // is wrapped as a one-value Maybe.
                            maybeOf((session as Entity<ScheduledItemData>).update(repositories.shouldEncrypt) {
                                this.timeSpent = this.timeSpent.addSession(data.startedTime, data.totalTime)
                            })
                        } else {
                            // Any other kind of scheduled item fails this identifier's stream with
                            // IllegalArgumentException.
                            throw IllegalArgumentException()
                        }
                    }
        }
                .flatMapCompletable { sessions ->
                    repositories.scheduledItems.save(sessions)
                }
    }
}
