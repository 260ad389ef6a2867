/*
 * Changes a scheduled item's completion state, or applies other edits without a state change, then
 * runs follow-up effects. run2 returns a cold flow. It loads the item, builds the updated entity
 * in updateItem and saves it. On the database stage it computes a completion remote action, moves
 * the timer off the item if needed, cancels its notifications and emits DatabaseStageDone. On the
 * external-calendar stage it emits ExternalStageDone. Ending an open item freezes its subtasks
 * into snapshots, and reopening an ended item restores them.
 */
package operation.scheduledItem

import entity.ScheduledItem
import entity.support.LocalNotificationIdentifier
import entity.completableStateOrNull
import entity.entityData.ScheduledItemData
import entity.isOnDueForDate
import entity.subtasks
import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import entity.support.snapshot.toSnapshot
import entity.support.snapshot.toSubtask
import entity.type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import operation.reminder.DeleteAndCancelLocalNotificationsOfTarget
import operation.scheduler.SaveScheduledItem
import operation.scheduler.SaveScheduledItemResult
import operation.timer.FindAndSwitchTimerTargetToNextSessionIfAvailable
import operation.timer.GetTimerState
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.remoteAction.RemoteAction
import value.SchedulingSpan

/**
 * Sessions and regular reminders yield one identifier per reminder time; habit records and pinned
 * items yield none.
 */
private fun ScheduledItem.Planner.getNotificationIdentifiers(): List<LocalNotificationIdentifier> {
    return when (this) {
        is ScheduledItem.Planner.CalendarSession -> this.reminderTimes.map {
            LocalNotificationIdentifier.CalendarSession(this.identifier, it.id)
        }
        is ScheduledItem.Planner.Reminder.Regular -> this.reminderTimes.map {
            LocalNotificationIdentifier.Reminder.Regular(this.identifier, it.id)
        }
        is ScheduledItem.Planner.Reminder.HabitRecord -> listOf()
        is ScheduledItem.Planner.PinnedItem -> listOf()
    }
}

/**
 * A null updatingStateTo applies only otherUpdates. updatingStateToEndDate is read only when an
 * open item ends with an until-done span. When dispatchCompletionActions is false, no remote
 * action is produced.
 */
class UpdateScheduledItemStateOperation(val identifier: ScheduledItemIdentifier,
                                        val updatingStateTo: CompletableItemState?,
                                        val updatingStateToEndDate: DateTimeDate?,
                                        val otherUpdates: ScheduledItemData.() -> Unit = {},
                                        val repositories: Repositories,
                                        val notificationScheduler: NotificationScheduler,
                                        val notificationHelper: NotificationHelper,
                                        val dispatchCompletionActions: Boolean = true) : Operation {

    // toList waits for the whole flow, including the external stage. The result is null if the
    // item is missing or the first emission is not the database stage.
    suspend fun run(): MarkScheduledItemAsDoneResult? {
        val result = run2().toList().firstOrNull()
        return if (result is UpdateScheduledItemStateOperationResult.DatabaseStageDone) result.result else null
    }

    fun run2(): Flow<UpdateScheduledItemStateOperationResult> {
        return flow {
            // A missing item ends the flow without emitting anything.
            val item = GetScheduledItemFromIdentifier(identifier, repositories).run() ?: return@flow
            val updatedItem = updateItem(item, updatingStateTo)
            SaveScheduledItem(
                    entity = updatedItem,
                    repositories = repositories).run2().collect {
                when (it) {
                    is SaveScheduledItemResult.SavedToDatabase -> {
                        // Follow-ups compare the pre-save and saved item, so they run only after
                        // the database write succeeds.
                        val action = computeCompletionRemoteAction(item, updatedItem, dispatchCompletionActions)
                        handleTimerTarget(item, updatedItem)
                        cancelNotificationsIfNeeded(item, updatedItem)
                        emit(UpdateScheduledItemStateOperationResult.DatabaseStageDone(
                                MarkScheduledItemAsDoneResult(
                                        item = updatedItem,
                                        updateDatabaseResult = it.result.plus(updatedItem.allOrganizers),
                                        completionRemoteAction = action)))
                    }
                    is SaveScheduledItemResult.SaveToExternalCalendar -> {
                        emit(UpdateScheduledItemStateOperationResult.ExternalStageDone(it.error))
                    }
                }
            }
        }
    }

    // Only OnDue→Ended and Ended→OnDue transitions touch state, snapshots and subtasks. Every
    // other combination applies only otherUpdates.
    private suspend fun updateItem(existing: ScheduledItem, updatingStateTo: CompletableItemState?): ScheduledItem {
        return when (updatingStateTo) {
            CompletableItemState.OnDue -> {
                // Reopening requires the item to have a completable state; the !! throws
                // otherwise.
                val currentState = existing.completableStateOrNull!!
                when (currentState) {
                    is CompletableItemState.Ended -> {
                        // Reopening restores the subtasks from the snapshots taken when the item ended
                        existing.update(repositories = repositories) {
                            otherUpdates.invoke(this)
                            completableState = updatingStateTo
                            // An ended item must hold subtask snapshots; the !! throws when none
                            // were stored.
                            subtasks = subtaskSnapshots!!.map { it.toSubtask() }
                        }
                    }
                    CompletableItemState.OnDue -> {
                        existing.update(
                                repositories = repositories,
                                edit = otherUpdates)
                    }
                }
            }
            null -> {
                existing.update(
                        repositories = repositories,
                        edit = otherUpdates)
            }
            is CompletableItemState.Ended -> {
                // Ending is applied only from OnDue. Ended→Ended and a null current state fall to
                // else and keep the existing state.
                val currentState = existing.completableStateOrNull
                when (currentState) {
                    CompletableItemState.OnDue -> {
                        // Snapshots are taken before the update. Subtasks that cannot be
                        // snapshotted are dropped, and the live list is rebuilt from the
                        // snapshots, so both lists match.
                        val subtaskSnapshots = existing.subtasks.mapNotNull { it.toSnapshot(repositories) }
                        existing.update(
                                repositories = repositories) {
                            // otherUpdates runs first, so the span, state and subtasks set after
                            // it take precedence over anything it sets.
                            otherUpdates.invoke(this)
                            finalizeSpan(updatingStateToEndDate)
                            completableState = updatingStateTo
                            this.subtaskSnapshots = subtaskSnapshots
                            subtasks = subtaskSnapshots.map { it.toSubtask() }
                        }
                    }
                    else -> {
                        existing.update(repositories = repositories, edit = otherUpdates)
                    }
                }
            }
        }
    }

    // An action is produced only when dispatching is on, the item moves from OnDue to Completed,
    // and it is a calendar session or a regular reminder. Moving to any other ended state yields
    // null.
    private fun computeCompletionRemoteAction(existing: ScheduledItem, updatedItem: ScheduledItem, dispatch: Boolean): RemoteAction? {
        if (!dispatch) return null
        if (existing.completableStateOrNull != CompletableItemState.OnDue) return null
        val updatedState = updatedItem.completableStateOrNull
        if (updatedState !is CompletableItemState.Ended.Completed) return null
        return when (updatedItem) {
            is ScheduledItem.Planner.CalendarSession -> RemoteAction.completionRemoteActionForItem(
                    item = updatedItem.identifier,
                    actions = updatedItem.actionsOnCompletion,
                    isCalendarSession = true)
            is ScheduledItem.Planner.Reminder.Regular -> RemoteAction.completionRemoteActionForItem(
                    item = updatedItem.identifier,
                    actions = updatedItem.actionsOnCompletion,
                    isCalendarSession = false)
            else -> null
        }
    }

    // The timer is retargeted only when the item was due today before the update, is not due after
    // it, and is the current timer target. The database-changed notice is sent only if a switch
    // happened.
    private suspend fun handleTimerTarget(existing: ScheduledItem, updatedItem: ScheduledItem) {
        val today = DateTimeDate.today()
        if (!existing.isOnDueForDate(today)) return
        if (updatedItem.isOnDueForDate(today)) return

        val timerState = GetTimerState(repositories).run()
        if (timerState.target != existing.identifier) return

        val result = FindAndSwitchTimerTargetToNextSessionIfAvailable(
                notificationScheduler = notificationScheduler,
                notificationHelper = notificationHelper,
                repositories = repositories).run()
        result?.let { notifyDatabaseChanged(it) }
    }

    // Runs only for planner items moving from OnDue to an ended state. Identifiers come from the
    // pre-update item, so the reminder times it had are cleared.
    private suspend fun cancelNotificationsIfNeeded(existing: ScheduledItem, updatedItem: ScheduledItem) {
        val onItem = updatedItem as? ScheduledItem.Planner ?: return
        if (existing.completableStateOrNull != CompletableItemState.OnDue) return
        if (updatedItem.completableStateOrNull !is CompletableItemState.Ended) return
        DeleteAndCancelLocalNotificationsOfTarget(
                identifiersToAlwaysClear = (existing as? ScheduledItem.Planner)?.notificationIdentifiers ?: emptyList(),
                repositories = repositories,
                notificationScheduler = notificationScheduler,
                targetTag = LocalNotificationIdentifier.targetTagScheduledItem(onItem.type, onItem.identifier)).run()
    }
}

/**
 * The identifiers this item's notifications are shown under: one per reminder time of a session
 * or regular reminder, one per slot of a habit record.
 */
@get:JvmName("notificationIdentifiersValue")
private val ScheduledItem.Planner.notificationIdentifiers: List<LocalNotificationIdentifier>
    get() = when (this) {
        is ScheduledItem.Planner.CalendarSession -> reminderTimes.map { LocalNotificationIdentifier.CalendarSession(identifier, it.id) }
        is ScheduledItem.Planner.Reminder.Regular -> reminderTimes.map { LocalNotificationIdentifier.Reminder.Regular(identifier, it.id) }
        is ScheduledItem.Planner.Reminder.HabitRecord -> slots.map { LocalNotificationIdentifier.Reminder.HabitSlot(identifier, it.slotId) }
        else -> emptyList()
    }

/**
 * An item that ends while open-ended (until done) keeps the days it ran: from its date (or the end
 * date) to the end date, or to today when none is given.
 */
internal fun ScheduledItemData.finalizeSpan(endDate: DateTimeDate?) {
    // Example: an until-done span with date D and no end date becomes D..today. With no date it
    // becomes the single day today. Other spans are left as they are.
    if (span is SchedulingSpan.UntilDone) {
        val end = endDate ?: DateTimeDate.today()
        span = SchedulingSpan.fromDates(date ?: end, end)
    }
}
