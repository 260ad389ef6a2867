/*
 * Applies the state change that a remote action stands for and returns an UpdateEntityResult
 * describing what changed. run unwraps Launch and NoneUI actions. handle dispatches each NoneUI
 * kind to the operation that applies it and recurses into Multi, joining the results. setHabitSlot
 * and setEmbeddingState share the pattern of loading the target, updating it and saving it. A
 * target that cannot be found gives an empty result rather than an error.
 */
package operation.remoteAction

import com.soywiz.klock.minutes
import component.di.AppLifeCycleDelegate
import component.factory.InboxItemFactory
import component.inbox.toInboxItemData
import entity.Embedding
import entity.ScheduledItem
import entity.entityData.EmbeddingData
import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import entity.support.embedding.entityOrNull
import entity.support.toItem
import entity.updateByData
import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import operation.habit.AddCompletionsToHabitRecord
import operation.habit.SetHabitRecordScheduledItemSlotStateOperation
import operation.inbox.SaveInboxItem
import operation.join
import operation.scheduledItem.CompleteInFlightSubtasksOperation
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.MarkScheduledItemAsDoneUpToDate
import operation.scheduledItem.SetScheduledItemSubtaskState
import operation.scheduledItem.SetSkippingDatesOperation
import operation.scheduledItem.UpdateScheduledItemStateOperation
import operation.timer.ExtendTimerSession
import operation.timer.FinishTimerSession
import operation.timer.PauseTimerSession
import operation.timer.ResumeTimerSession
import operation.timer.StartTimerSession
import operation.timer.StopTimerSession
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.SyncDataAndScheduleRemindersRequestEvent
import org.welvitra.diary.core.remoteAction.RemoteAction
import entity.support.ChildEntityId
import value.HabitRecordCompletionLog
import value.HabitRecordSlotState

/**
 * Carries out the non-UI part of a remote action (a notification or widget button): the state
 * change it stands for. A Launch runs only the action it carries along; the screen it opens is
 * the caller's business. Returns what changed, for the caller to notify.
 */
class HandleRemoteAction(
    val action: RemoteAction,
    val repositories: Repositories,
    val notificationScheduler: NotificationScheduler,
    val notificationHelper: NotificationHelper,
    val appLifeCycleDelegate: AppLifeCycleDelegate
) : Operation {

    /**
     * Binds the property to a local, so each branch sees it as the subtype it matched.
     */
    suspend fun run(): UpdateEntityResult = when (val action = action) {
        is RemoteAction.Launch -> action.withNonUIAction?.let { handle(it) } ?: UpdateEntityResult()
        is RemoteAction.NoneUI -> handle(action)
        // Dismiss and None change nothing, so they return an empty result.
        RemoteAction.Dismiss, RemoteAction.None -> UpdateEntityResult()
    }

    /**
     * Every branch returns an UpdateEntityResult. Operations that may return null fall back to an
     * empty one. Multi handles its actions one after another in list order and joins their
     * results.
     */
    private suspend fun handle(action: RemoteAction.NoneUI): UpdateEntityResult = when (action) {
        is RemoteAction.NoneUI.Multi -> action.actions.map { handle(it) }.join()
        is RemoteAction.NoneUI.AddHabitCompletions -> {
            // Copied into locals so the null check below smart-casts both values.
            val reminder = action.reminder
            val slotId = action.slotId
            // When the action names a reminder and a slot, the completions are logged in that
            // slot's Done state. Otherwise they are added to the habit's record for the date.
            if (reminder != null && slotId != null) {
                // The log ties the completions to the habit on the action's date, and the slot
                // keeps its own reminder.
                setHabitSlot(reminder, slotId) { slot -> HabitRecordSlotState.Done(slot.slotId, HabitRecordCompletionLog(ChildEntityId.OfDate(action.habit, action.date), action.completions), slot.reminder) }
            } else {
                // If the operation returns null, an empty result is returned.
                AddCompletionsToHabitRecord(action.habit, action.date, action.completions, repositories).run() ?: UpdateEntityResult()
            }
        }
        is RemoteAction.NoneUI.SetHabitSlotState -> setHabitSlot(action.reminder, action.slotId) { slot ->
            if (action.completed) HabitRecordSlotState.Done(slot.slotId, HabitRecordCompletionLog(ChildEntityId.OfDate(habit, action.date), 1.0), slot.reminder)
            else HabitRecordSlotState.OnDue(slot.slotId, slot.reminder)
        }
        is RemoteAction.NoneUI.MarkNoteItemDone -> setEmbeddingState<Embedding.CollectionItem>(action.noteItemId, CompletableItemState.Ended.Completed)
        is RemoteAction.NoneUI.SetObjectiveSubtaskState -> setEmbeddingState<Embedding.SubtaskNode.Subtask>(action.subtask, if (action.isDone) CompletableItemState.Ended.Completed else CompletableItemState.OnDue)
        is RemoteAction.NoneUI.SetCompletableScheduledItemEndState -> UpdateScheduledItemStateOperation(
            identifier = action.scheduledItem,
            updatingStateTo = action.state,
            updatingStateToEndDate = null,
            repositories = repositories,
            notificationScheduler = notificationScheduler,
            notificationHelper = notificationHelper
        ).run()?.updateDatabaseResult ?: UpdateEntityResult()
        is RemoteAction.NoneUI.CompleteScheduledItemSubtasks -> CompleteInFlightSubtasksOperation(action.item, repositories, action.sectionId).run()?.updateDatabaseResult ?: UpdateEntityResult()
        is RemoteAction.NoneUI.AddScheduledItemSkippingDate -> {
            // The new date is added to the item's existing skipping dates. An identifier that
            // finds no item changes nothing.
            val item = GetScheduledItemFromIdentifier(action.scheduledItem, repositories).run()
            if (item == null) UpdateEntityResult()
            else SetSkippingDatesOperation(action.scheduledItem, item.skippingDates + action.date, repositories, notificationScheduler, notificationHelper).run()
        }
        is RemoteAction.NoneUI.AddToInbox -> SaveInboxItem(InboxItemFactory.fromData(action.data.toInboxItemData(repositories), null, repositories.shouldEncrypt), repositories).run()
        is RemoteAction.NoneUI.SetPlannerItemDoneUpToDate -> (MarkScheduledItemAsDoneUpToDate(action.plannerItem, action.date, repositories, notificationScheduler, notificationHelper).run()?.updateDatabaseResult ?: UpdateEntityResult.empty())
        is RemoteAction.NoneUI.SetPlannerItemSubtaskState -> SetScheduledItemSubtaskState(
            action.plannerItem,
            action.subTask,
            repositories,
            { if (action.isDone) CompletableItemState.Ended.Completed else CompletableItemState.OnDue },
            { _, _, slotState -> if (action.isDone) slotState else HabitRecordSlotState.OnDue(slotState.slotId, slotState.reminder) }
        ).run()
        is RemoteAction.NoneUI.SyncData -> {
            // Sync only fires a user event, and the sync runs wherever that event is handled.
            // Nothing is saved here, so the result is empty.
            AppCoordinator.fireUserEvent(SyncDataAndScheduleRemindersRequestEvent(action.quickSync))
            UpdateEntityResult()
        }
        is RemoteAction.NoneUI.Timer.Start -> StartTimerSession(null, action.target, null, notificationScheduler, notificationHelper, repositories).run()
        is RemoteAction.NoneUI.Timer.Pause -> PauseTimerSession(null, notificationScheduler, notificationHelper, repositories, action.pauseTime).run()
        // Resume and Add10MoreMinute carry no data and are matched by equality, not with is.
        RemoteAction.NoneUI.Timer.Resume -> ResumeTimerSession(null, notificationScheduler, notificationHelper, repositories).run()
        is RemoteAction.NoneUI.Timer.Break -> FinishTimerSession(null, notificationScheduler, notificationHelper, repositories, action.breakTime).run()
        is RemoteAction.NoneUI.Timer.Stop -> StopTimerSession(null, notificationScheduler, notificationHelper, repositories, action.stopTime).run()
        // Extends the running timer session by ten minutes.
        RemoteAction.NoneUI.Timer.Add10MoreMinute -> ExtendTimerSession(null, 10.minutes, notificationScheduler, notificationHelper, repositories).run()
    }

    /**
     * Sets one slot of a habit-record reminder; an unknown reminder or slot changes nothing.
     */
    private suspend fun setHabitSlot(
        reminder: ScheduledItemIdentifier,
        slotId: String,
        newState: ScheduledItem.Planner.Reminder.HabitRecord.(HabitRecordSlotState) -> HabitRecordSlotState
    ): UpdateEntityResult {
        // The identifier may name an item of another kind or nothing at all. Either way nothing
        // changes.
        val record = GetScheduledItemFromIdentifier(reminder, repositories).run() as? ScheduledItem.Planner.Reminder.HabitRecord ?: return UpdateEntityResult()
        val index = record.slots.indexOfFirst { it.slotId == slotId }
        // A slot id the record does not have changes nothing.
        if (index < 0) return UpdateEntityResult()
        // newState runs with the record as receiver and gets the current slot state. The result
        // also lists the record's habit and the habit-record model, so views of the habit and of
        // habit records see the change.
        return SetHabitRecordScheduledItemSlotStateOperation(record, index, record.newState(record.slots[index]), repositories, notificationScheduler).run()
            .plus(listOf(record.habit.toItem(HabitModel)))
            .plusModel(HabitRecordModel)
    }

    /**
     * Inline and reified so that getItemCast can check the caller's embedding type T at runtime.
     */
    private suspend inline fun <reified T : Embedding> setEmbeddingState(id: String, state: CompletableItemState): UpdateEntityResult {
        // An id that finds nothing, or finds an embedding of another type, changes nothing.
        val embedding = repositories.embeddings.getItemCast<T>(id) ?: return UpdateEntityResult()
        // The new state is set through the embedding's data, using the repositories' encryption
        // setting.
        val updated = embedding.updateByData(repositories.shouldEncrypt) { (this as EmbeddingData).completableItemState = state }
        // The embedding is saved before the parent's listeners are notified. A parent whose entity
        // is not loaded gets no event.
        val result = SaveEmbedding(updated, repositories).run()
        embedding.parent.entityOrNull?.let { EventBus.notifyEmbeddingsChangedForParent(it.id) }
        return result
    }
}
