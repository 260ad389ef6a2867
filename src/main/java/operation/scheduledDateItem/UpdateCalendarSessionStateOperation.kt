/*
 * Updates a scheduled calendar session and then reports whether its parent task is left ongoing
 * with nothing further planned. The chain fetches the item by identifier, applies the caller's
 * data mutation, saves it, and then inspects the parent task. The steps run in that order through
 * Reaktive Maybe and Single operators. If the item lookup emits nothing, the whole operation
 * completes empty and nothing is saved.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import component.factory.update

import data.repository.QuerySpec

import entity.Objective
import entity.ScheduledDateItem
import entity.Task
import entity.entityData.ScheduledDateItemData
import entity.support.CompletableItemState
import entity.support.ScheduledDateItemIdentifier
import entity.support.TaskStage
import entity.toItem

import operation.dateScheduler.SaveScheduledDateItem

import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Holds the target identifier, a mutation lambda run against the item's ScheduledDateItemData, and
 * the repositories used for every read and write.
 */
class UpdateCalendarSessionStateOperation(
    val identifier: ScheduledDateItemIdentifier,
    val update: ScheduledDateItemData.() -> Unit,
    val repositories: Repositories
): Operation {

    /**
     * The updated item must be a CalendarSession for the cast before saving. The result combines
     * the task check (possibly null), the saved session, and the save result list with the
     * session's parent appended when it is non-null.
     */
    fun run(): Maybe<MarkCalendarSessionAsDoneResult> {
        return GetScheduledDateItemFromIdentifier(identifier, repositories, true).run()
            .flatMapSingle { session ->
                singleOf(session.update(repositories, update)).flatMap { updatedSession ->
                    SaveScheduledDateItem(updatedSession as ScheduledDateItem.CalendarSession, repositories).run()
                        .flatMap { updateDatabaseResult ->
                            findOnGoingNoUpcomingSessionsTask(updatedSession).map { task ->
                                MarkCalendarSessionAsDoneResult(
                                    task,
                                    updatedSession,
                                    updateDatabaseResult.plus(listOfNotNull(updatedSession.parent))
                                )
                            }
                        }
                }
            }
    }

    // Emits the parent task when it is not finalized and has neither upcoming sessions nor active date schedulers, otherwise null.
    fun findOnGoingNoUpcomingSessionsTask(updatedSession: ScheduledDateItem.CalendarSession): Single<Task?> {
        // Only a parent whose model is TaskModel is looked up; otherwise a null id is passed. A
        // null item makes the chain empty, and the trailing switchIfEmpty turns any empty outcome,
        // including a finalized task, into null.
        return singleFromCoroutine { repositories.tasks.getItem(updatedSession.parent?.takeIf { it.model == TaskModel }?.id) }.notNull()
            .filter { task -> task.stage !is TaskStage.Single.Started.Finalized }.flatMapSingle { task ->
                repositories.scheduledDateItems.query(
                    QuerySpec.calendarSessionsOfObjective(task.toItem<Objective>(), state = CompletableItemState.OnDue, till = null)
                ).flatMap { upcomingSessions ->
                    if (upcomingSessions.isEmpty()) {
                        // Date schedulers are queried only when no OnDue sessions exist. For
                        // example, with zero sessions but one active scheduler, the result is
                        // null.
                        repositories.dateSchedulers.query(
                            QuerySpec.activeDateSchedulersOfParent(task.toItem<Objective>())
                        ).map { dateSchedulers ->
                            if (dateSchedulers.isEmpty()) task else null
                        }
                    } else singleOf(null)
                }
            }.switchIfEmpty(singleOf(null))
    }
}
