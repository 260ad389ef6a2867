/*
 * Groups the scheduled-item use cases as nested UseCase subclasses, each turning one request into
 * a Flow of UseCaseResult through executeAsFlow. Most use useCaseFlow with an onError mapper to
 * their own Error class; the rest build a plain flow, emit a Started marker or nothing, and finish
 * with catchToError. The usual path resolves a ScheduledItemIdentifier with
 * GetScheduledItemFromIdentifier, checks the entity's type and state, and hands null back to
 * useCaseFlow when a check fails. Otherwise it runs operations that save through the passed
 * Repositories, reports the change on the EventBus, and returns a Success, often carrying a
 * freshly built UI model. The only state the use cases share is that Repositories instance, and
 * within each one the save comes before the notification and the UI rebuild.
 */
package business.useCase

import com.soywiz.klock.DateTimeRange
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Embedding
import entity.EntityMetaData
import entity.ScheduledItem
import entity.support.AutoDoneSessionConfirmation
import entity.support.ScheduledItemIdentifier
import entity.support.ScheduledItemSubtask
import entity.support.calendarPin.CalendarItemState
import entity.support.embedding.EmbeddingParent
import entity.support.ui.UIScheduledItem
import entity.toItem
import kotlinx.coroutines.flow.Flow
import operation.aiding.GetCrossDevicesPreferences
import operation.aiding.UpdateCrossDevicePreferences
import operation.embedding.SaveEmbedding
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.GetUiScheduledItemFromIdentifier
import operation.scheduledItem.SaveSubtask
import operation.timeline.AddOrUpdateOnTimelineInfoForExistingCalendarSession
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getDeviceIdNN
import org.welvitra.diary.core.data.repository.IdGenerator
import entity.entityData.ScheduledItemData
import entity.support.CompletableItemState
import entity.support.isBlank
import entity.support.isZero
import entity.support.ui.toUIScheduledItemCalendarSession
import entity.support.ui.toUIScheduledItemReminderNote
import operation.scheduledItem.MarkScheduledItemAsDeactivated
import operation.scheduler.SaveScheduledItem
import operation.timer.GetTimeSpentForPlannerItem
import org.welvitra.diary.appcore.entity.support.toEntity
import value.SlotPickEntry
import entity.Scheduler
import entity.TimeOfDay
import entity.support.LocalNotificationIdentifier
import entity.support.asItem
import entity.support.storingId
import entity.support.toItem
import entity.support.dateScheduler.SchedulingDate
import entity.support.planner.RemoveBlockSuggestion
import entity.type
import operation.planning.CheckShouldSuggestToRemoveBlockAfterMovingOrDeletingScheduledItem
import operation.reminder.DeleteAndCancelLocalNotificationsOfTarget
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.notification.NotificationHelper
import value.SchedulingSpan
import component.architecture.catchToError
import component.factory.ScheduledItemFactory
import entity.getType
import entity.support.RichContent
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.duplicateForNewEntity
import entity.support.ui.toUIScheduledItem
import kotlinx.coroutines.flow.flow
import operation.planning.AutoAddMissingBlock
import operation.scheduledItem.FindOrderForScheduledItem
import operation.scheduledItem.UpdateScheduledItemStateOperation
import component.architecture.Either
import entity.asPlannerItem
import entity.entityData.toData
import operation.scheduledItem.ExportToExternalCalendar
import business.data.search.OrganizerFilter
import component.BlockFilter
import component.architecture.LoadEntityNotFound
import component.architecture.LoadEntitySuccess
import component.externalCalendar.GoogleCalendarApi
import entity.support.Priority
import entity.support.ui.UIKeyPlannerItem
import entity.ui.ScheduledItemsOfScheduler
import operation.planning.GetUpcomingKeyPlannerItems
import operation.sync.SyncExternalCalendarItemsToScheduler
import org.welvitra.diary.core.component.DateRange
import business.data.search.SearchSpec
import business.data.search.getUIEntities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ui.KeyPlannerItemManagerContent
import ui.KeyPlannerItemManagerView
import ui.UIKeyPlannerItemManagerView
import utils.NonEmptyList
import utils.normalized
import utils.takeUnlessEmpty
import value.ScheduledItemType
import component.architecture.left
import data.repository.QuerySpec
import entity.Entity
import entity.entityData.TrackingRecordData
import entity.support.EntityData
import entity.support.Item
import entity.support.calendarPin.AutoSchedulingState
import entity.support.ui.UIEntity
import entity.support.ui.toUI
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.getItem
import utils.toSchedulingDate
import value.ScheduledItemInfo
import operation.scheduler.SaveScheduler
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.getScheduler
import serializable.toSerializable
import component.schedule.RepeatSchedule
import entity.CompletableItemInfo
import entity.support.ScheduledItemSubtaskInfo
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.whiteboard.MindmapSubtreeSource
import operation.whiteboard.CollectMindmapSubtreeFromNode
import org.welvitra.diary.core.extensionFunction.distinctById
import value.withOrganizersFromObjectivesIfNeeded
import component.architecture.right
import entity.support.habit.HabitSlot
import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.ui.UIEmbedding
import entity.support.ui.allSubtasks
import entity.support.ui.toUIItems
import entity.support.ui.toUIScheduledItemReminder
import operation.UpdateEntityResult
import operation.habit.SetHabitRecordScheduledItemCompletionNodeStateOperation
import operation.habit.SetHabitRecordScheduledItemSlotStateOperation
import operation.habit.getOwningHabitIds
import operation.scheduledItem.SetSkippingDatesOperation
import operation.scheduledItem.UpdateScheduledItemStateOperationResult
import operation.scheduler.ProcessScheduledItemRepeat
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.data.getSubtasks
import org.welvitra.diary.core.remoteAction.RemoteAction
import ui.EntityOrNotFound
import ui.UIScheduledItemInfo
import ui.toCore
import ui.toUI
import utils.getObjectives
import value.HabitRecordSlotState
import value.nonExternalItemType
import value.organizersOrEmpty
import value.getSubtaskNodes
import value.toSubtask

/**
 * Has no members of its own and works only as a namespace, so callers name a use case as
 * ScheduledItemUseCase.Load, ScheduledItemUseCase.Reorder and so on.
 */
class ScheduledItemUseCase {
    /**
     * Saves a batch of subtasks under one calendar session and answers with the session rebuilt as
     * UI; isMoving is not used in the work and is only echoed back in Success for the caller.
     */
    class AddSubtasks(
        val session: ScheduledItemIdentifier,
        val items: List<ScheduledItemSubtask>,
        val isMoving: Boolean,
        val repositories: Repositories
    ): UseCase() {
        /**
         * Work only starts once the flow is collected; any throw in the block is turned into Error
         * by the onError lambda given to useCaseFlow.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val entitySession = GetScheduledItemFromIdentifier(session, repositories).run()
            // Reminders, pinned items and unknown identifiers stop here with null, before anything
            // is saved or any notification is sent.
            if (entitySession !is ScheduledItem.Planner.CalendarSession) return@useCaseFlow null
            // Subtasks are saved one at a time in list order, all under the session's entity id;
            // an empty list saves nothing but still notifies and reloads below.
            items.forEach { subtask ->
                SaveSubtask(
                    subtask,
                    entitySession.id,
                    repositories
                ).run()
            }
            // Notifying once after the loop, rather than per subtask, gives listeners a single
            // ScheduledItemModel change for the whole batch.
            EventBus.notifyDatabaseChanged(ScheduledItemModel)
            // The UI session is loaded again after the saves so it reflects the new subtasks; the
            // cast expects the UI loader to give a calendar session for an identifier that just
            // resolved to one, and anything else throws and comes back as Error.
            val successResult = Success(
                session = GetUiScheduledItemFromIdentifier(
                    session,
                    repositories
                ).run() as UIScheduledItem.Planner.CalendarSession,
                isMoving = isMoving
            )
            return@useCaseFlow successResult
        }
        class Error(error: Throwable): ErrorResult(error)
        class Success(
            val session: UIScheduledItem.Planner.CalendarSession,
            val isMoving: Boolean
        ): SuccessResult
    }

    /**
     * Records a finished stretch of tracked time against a calendar session by storing it as a new
     * TimerSession embedding.
     */
    class AddTimeSpentToCalendarSession(
        val item: ScheduledItemIdentifier,
        val timeRange: DateTimeRange,
        val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {

            //get
            val session = GetScheduledItemFromIdentifier(item, repositories).run() ?: return@useCaseFlow null
            // Only calendar sessions get time; the embedding below takes a fresh id, new metadata
            // honouring shouldEncrypt, the session as its parent item, timeRange.from as start and
            // the range's span as length, so a range from 10:00 to 10:45 is stored as start 10:00
            // with a 45-minute span.
            if (session !is ScheduledItem.Planner.CalendarSession) return@useCaseFlow null

            //save
            val embedding = SaveEmbedding(
                Embedding.TimerSession(
                    IdGenerator.newId(),
                    EntityMetaData.newEntity(repositories.shouldEncrypt),
                    0.0,
                    EmbeddingParent.Entity(session.toItem()),
                    timeRange.from,
                    timeRange.span.timeSpan,
                    repositories.getDeviceIdNN()
                ),
                repositories
            ).run()

            //notify
            notifyDatabaseChanged(embedding)

            // Success is a bare object, so a caller that wants the new total has to load the
            // session again.
            return@useCaseFlow Success
        }
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult
    }

    /**
     * Settles a batch of auto-done confirmations: confirmed sessions marked for the timeline get
     * their timeline info, and the cross-device list of sessions still to review is pruned.
     */
    class ConfirmAutoDoneOk(
        val confirmations: List<AutoDoneSessionConfirmation>,
        val repositories: Repositories
    ): UseCase() {
        /**
         * Only Duplicated and Ok confirmations give a session to process here; a Moved
         * confirmation maps to null and is dropped by mapNotNull.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // put confirmed sessions that are set to show on the timeline there
            confirmations.mapNotNull { confirmation ->
                when (confirmation) {
                    is AutoDoneSessionConfirmation.Duplicated -> confirmation.session
                    is AutoDoneSessionConfirmation.Moved -> null
                    is AutoDoneSessionConfirmation.Ok -> confirmation.session
                }
            }.forEach { session ->
                val entitySession = repositories.scheduledItems.getItemCast<ScheduledItem.Planner.CalendarSession>(session)
                // A session that no longer loads, or that has addToTimeline off, is skipped
                // without error.
                if (entitySession != null && entitySession.addToTimeline) {
                    AddOrUpdateOnTimelineInfoForExistingCalendarSession(
                        entitySession.id,
                        null,
                        repositories
                    ).run()
                }
            }
            // keep only the not yet confirmed, not dismissed sessions to review
            val prefs = GetCrossDevicesPreferences(repositories = repositories).run()
            // Every confirmation leaves the review list, Moved ones included, and the remaining
            // ids are reloaded so Dismissed sessions also drop out; with review [a, b, c], a
            // confirmed Ok and b Moved, only c stays, and if c is Dismissed the list ends up
            // empty.
            val sessionsToKeep = (prefs.autoDoneSessionsToReview - confirmations.map { it.session }.toSet()).let {
                repositories.scheduledItems.getEntities(it)
                    .filter { it.state != CalendarItemState.Dismissed }
                    .map { it.id }
            }
            // Only autoDoneSessionsToReview is replaced; copy keeps every other preference as it
            // was read just above.
            UpdateCrossDevicePreferences(
                preferences = prefs.copy(autoDoneSessionsToReview = sessionsToKeep),
                repositories = repositories
            ).run()
            // One model-wide notification covers both the timeline updates and the changed review
            // list.
            EventBus.notifyDatabaseChanged(ScheduledItemModel)
            return@useCaseFlow Success
        }
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult
    }

    /**
     * Turns a reminder into a calendar session and deactivates the reminder; picks only matter for
     * habit-record slots bound PickAtCompletion and default to none.
     */
    class ConvertReminderToCalendarSession(val reminder: ScheduledItemIdentifier,
                                           val repositories: Repositories,
                                           val picks: List<SlotPickEntry> = emptyList()) : UseCase() {
        /**
         * The block's last expression, the Success below, is what the flow returns.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The safe cast makes every non-reminder, and an identifier that resolves to nothing,
            // end with null.
            val scheduledItem = GetScheduledItemFromIdentifier(reminder, repositories).run() as? ScheduledItem.Planner.Reminder
                ?: return@useCaseFlow null
            // A reminder converts only when it has no completable state or is still OnDue; one
            // that has ended is left untouched.
            if (scheduledItem.completableState != null && scheduledItem.completableState != CompletableItemState.OnDue){
                return@useCaseFlow null
            }
            // The UI form of the reminder is built once and used both for the subtask mapping and
            // for building the session data.
            val uiReminder = scheduledItem.toUIScheduledItemReminder(repositories) 
            // For a reminder that is not a habit record this is null, and that null goes to
            // convertToSessionFromReminder as it is.
            val subtasks = buildSubtasksForReminder(uiReminder)
            // toEntity gets null as its first argument, so the session is built as a new entity;
            // the cast expects the converted data to describe a calendar session.
            val session = ScheduledItemData.convertToSessionFromReminder(uiReminder, subtasks).toEntity(null, repositories) as ScheduledItem.Planner.CalendarSession
            // The new session is saved and announced first; the original reminder is deactivated
            // only once that save has returned.
            SaveScheduledItem(session, repositories).run().notifyDatabaseChanged()
            MarkScheduledItemAsDeactivated(uiReminder.identifier, repositories).run()
            // The returned UI session is built from the entity just saved, not read back from
            // storage.
            Success(session.toUIScheduledItemCalendarSession(repositories))
        }

        /**
         * Returns null for reminders that are not habit records.
         *
         * For habit-record reminders, walks the slots from the reminder state and the
         * habit's slotsConfig, using the user's picks for `PickAtCompletion`
         * slots, and builds the Session's subtasks list.
         *
         * Slot mapping:
         * - `None` → the slot state's own subtask.
         * - `Linked` → `HabitSubtask(linkedSubtaskId, habitId, OnDue)` if the linked
         *   subtask exists, otherwise the slot state's own subtask.
         * - `PickAtCompletion` → one `HabitSubtask(childId, habitId, OnDue)` per picked
         *   child that exists; no picks give no subtasks.
         */
        private suspend fun buildSubtasksForReminder(reminder: UIScheduledItem.Planner.Reminder): List<ScheduledItemSubtask>? {
            if (reminder !is UIScheduledItem.Planner.Reminder.HabitRecord) return null
            val habitOrNotFound = reminder.habit
            // A habit record whose habit did not load throws IllegalStateException here, so the
            // whole conversion ends as Error and nothing is saved.
            val habit = (habitOrNotFound as? EntityOrNotFound.Valid)
                ?.entity
                ?: error("habit not found")

            // Fetch habit's children — used for slot mapping.
            val children = repositories.getSubtasks(habit.toItem())

            // Map the habit's subtasks by their entity id.
            val flatHabitSubtasks: Map<String, UIEmbedding.SubtaskNode.Subtask.Habit> = children
                .allSubtasks
                .filterIsInstance<UIEmbedding.SubtaskNode.Subtask.Habit>()
                .associateBy { it.entity.id }

            // Group picks by slotId
            val picksBySlot = picks.associate { it.slotId to it.pickedSubtaskIds }

            // Slots are read from the stored entity data; when there are none, orEmpty gives an
            // empty list, so a habit record without slots yields an empty subtask list, not null.
            return reminder.entity.toData().slots.orEmpty().flatMap { slotState ->
                val slot = reminder.slotsConfig.firstOrNull { it.id == slotState.slotId }
                    ?.toCore()
                    ?: HabitSlot.placeholder().copy(id = slotState.slotId) // fallback if slot is missing from the config

                // The slot is looked up in slotsConfig by the state's slotId; when it is missing,
                // the placeholder slot carrying that id is used and its binding decides which
                // branch runs.
                when (val binding = slot.subtaskBinding) {
                    is HabitSlotSubtaskBinding.None -> listOf(
                        slotState.toSubtask(habit.id, slot)
                    )

                    is HabitSlotSubtaskBinding.Linked -> {
                        // Strict mapping: use the linked subtask as-is.
                        if (flatHabitSubtasks[binding.subtaskId] != null) {
                            // With a binding Linked to "s1" and the habit owning a subtask whose
                            // entity id is "s1", this yields exactly one HabitSubtask for "s1",
                            // reset to OnDue whatever state the slot had.
                            listOf(
                                ScheduledItemSubtask.SubtaskNode.HabitSubtask(
                                    id = binding.subtaskId,
                                    habit = habit.id,
                                    state = CompletableItemState.OnDue
                                )
                            )
                        } else {
                            // Linked subtask not found: fall back to the slot state's own subtask.
                            listOf(slotState.toSubtask(habit.id, slot))
                        }
                    }

                    is HabitSlotSubtaskBinding.PickAtCompletion -> {
                        // picksBySlot is built with associate, so if picks holds two entries for
                        // one slotId the later one wins; a slot with no entry gives an empty list
                        // here.
                        val picked = picksBySlot[slotState.slotId].orEmpty()
                        // Ids that are not among the habit's subtasks are dropped and the rest
                        // keep the order of the picks: picks ["a", "x"] where only "a" exists give
                        // one HabitSubtask for "a".
                        picked.mapNotNull { childId ->
                            if (flatHabitSubtasks[childId] != null) {
                                ScheduledItemSubtask.SubtaskNode.HabitSubtask(
                                    id = childId,
                                    habit = habit.id,
                                    state = CompletableItemState.OnDue
                                )
                            } else null
                        }
                    }
                }
            }
        }
        class Error(error: Throwable): ErrorResult(error)
        class Success(val session: UIScheduledItem.Planner.CalendarSession): SuccessResult
    }

    /**
     * Turns an untouched calendar session back into a regular reminder and deactivates the
     * session; the identifier property is named reminder but resolves to the session being
     * converted.
     */
    class ConvertCalendarSessionToReminder(val reminder: ScheduledItemIdentifier, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val session = GetScheduledItemFromIdentifier(reminder, repositories).run() as? ScheduledItem.Planner.CalendarSession ?: return@useCaseFlow null
            // Each guard below also ends with null and changes nothing, so only an OnDue session
            // with no HabitCompletion subtask, a blank comment and zero tracked time is converted.
            if (session.completableState != CompletableItemState.OnDue) return@useCaseFlow null
            if (session.subtasks.any { it is ScheduledItemSubtask.HabitCompletion }) return@useCaseFlow null
            if (!session.comment.isBlank()) return@useCaseFlow null
            // Tracked time is summed by GetTimeSpentForPlannerItem; any non-zero total, even a
            // minute, keeps the item a session.
            if (!GetTimeSpentForPlannerItem(session.id, repositories).run().isZero) return@useCaseFlow null
            val uiSession = session.toUIScheduledItemCalendarSession(repositories, false)
            val uiReminder = ScheduledItemData.convertToReminderFromSession(uiSession)
            // As with the reverse conversion, toEntity gets null as its first argument and the
            // result is cast to a regular reminder.
            var convertedReminder = uiReminder.toEntity(null, repositories) as ScheduledItem.Planner.Reminder.Regular
            // Save and notify come before the session is deactivated, so the reminder already
            // exists when the session goes inactive.
            val updateResult = SaveScheduledItem(convertedReminder, repositories).run()
            notifyDatabaseChanged(updateResult)
            MarkScheduledItemAsDeactivated(uiSession.identifier, repositories).run()
            // The answer is built from the converted entity in memory and holds the regular
            // reminder's UI form.
            val uiReminderNote = convertedReminder.toUIScheduledItemReminderNote(repositories, false)
            Success(uiReminderNote)
        }

        class Success(val reminder: UIScheduledItem.Planner.Reminder.Regular): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Deactivates a scheduled item, clears its timeline info and local notifications, and reports
     * a possible block-removal suggestion together with the item's scheduler id.
     */
    class Deactivate(
        val item: ScheduledItemIdentifier,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler
    ) : UseCase() {

        class Error(error: Throwable) : ErrorResult(error)
        /**
         * Both fields can be null: the suggestion is only checked for calendar sessions, and the
         * scheduler id is left out for items without a scheduler or with an external-calendar
         * scheduler.
         */
        data class Success(val removeBlockSuggestion: RemoveBlockSuggestion?, val scheduler: String?) :
            SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(onError = ::Error) {
            // A null result means nothing was marked, and then no database notification is sent
            // for this step; the steps below still run.
            val updateEntityResult = MarkScheduledItemAsDeactivated(item, repositories).run()
            updateEntityResult?.notifyDatabaseChanged()

            // Timeline info is removed for the item's storing id whether or not the deactivation
            // above changed anything.
            DeleteOnTimelineInfoOfTimelineItem(item.storingId.toItem(ScheduledItemModel), repositories).run()
            // The item-level notification is sent in addition to the database notification above,
            // so both kinds of listener hear about the change.
            EventBus.notifyItemsChanged(item.asItem)
            //delete all notifications
            //START
            val scheduledItem = GetScheduledItemFromIdentifier(item, repositories).run()
            scheduledItem?.let {
                DeleteAndCancelLocalNotificationsOfTarget(
                    LocalNotificationIdentifier.targetTagScheduledItem(it.type, item),
                    repositories,
                    notificationScheduler
                ).run()
            }
            //END

            //return suggestion to remove block
            //START
            val item = GetScheduledItemFromIdentifier(item, repositories).run()
            // From here a local item, loaded again, shadows the identifier property; if it no
            // longer resolves, the answer carries neither a suggestion nor a scheduler id.
            if (item == null) return@useCaseFlow Success(null, null)
            // external calendar schedulers are not reported back
            val schedulerId = item.scheduler?.takeIf{
                repositories.schedulers.getItem(it) !is Scheduler.ExternalCalendar
            }

            // Only a calendar session is checked for a block-removal suggestion; every other item
            // type falls through to the plain Success below.
            when (item) {
                is ScheduledItem.Planner.CalendarSession -> {
                    val removeBlockSuggestion = CheckShouldSuggestToRemoveBlockAfterMovingOrDeletingScheduledItem(
                        item,
                        repositories
                    ).run()
                    return@useCaseFlow Success(removeBlockSuggestion, schedulerId)
                }
                else -> {}
            }

            return@useCaseFlow Success(null, schedulerId)
            //END
        }
    }

    // Copies a scheduled item to a new date and optionally completes the original one.
    class DuplicateScheduledItem(
        val from: ScheduledItemIdentifier,
        val schedulingDate: SchedulingDate,
        val span: SchedulingSpan?,
        val timeOfDay: TimeOfDay?,
        val repositories: Repositories,
        val alsoMarkOriginalItemAsDone: Boolean = false,
        val endDate: DateTimeDate?,
        val removeCompletedSubtasks: Boolean = false,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val event: Event? = null
    ) : UseCase() {
        /**
         * Built with a plain flow and catchToError: when the source item does not resolve, the
         * flow completes without emitting anything.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            val scheduledItem = GetScheduledItemFromIdentifier(this@DuplicateScheduledItem.from, repositories).run() ?: return@flow
            // The scheduling date is resolved to a concrete date and may come out null; that null
            // is passed on to the order lookup, the copied data and Success.validDate.
            val date = this@DuplicateScheduledItem.schedulingDate.toConcreteDateOrNull(null, null, repositories, null)
            // A null timeOfDay argument means the copy keeps the original item's time of day, and
            // the same fallback is used again when building the data below.
            val order = FindOrderForScheduledItem(date, this@DuplicateScheduledItem.timeOfDay ?: scheduledItem.timeOfDay, scheduledItem.type, repositories).run()
            // The new id is created before the note is copied so the duplicated rich content is
            // attached to the new item, not to the original.
            val newId = IdGenerator.newId()
            val uiScheduledItem = scheduledItem.toUIScheduledItem(repositories, true)
            // Only calendar sessions carry a note, which is copied for the new item
            val content: RichContent? =
                    (scheduledItem as? ScheduledItem.Planner.CalendarSession)?.note?.let {
                        it.duplicateForNewEntity(newId.toItem(ScheduledItemModel), repositories)
                    }
            // The duplicate starts from the original's UI form and takes the new span, date, time
            // of day and order; removeCompletedSubtasks decides whether finished subtasks are left
            // out of the copy.
            val newScheduledItem = ScheduledItemFactory.fromData(ScheduledItemData.duplicate(uiScheduledItem, this@DuplicateScheduledItem.span, content, this@DuplicateScheduledItem.schedulingDate, date, this@DuplicateScheduledItem.timeOfDay ?: scheduledItem.timeOfDay, removeCompletedSubtasks, order), newId, repositories.shouldEncrypt)
            // The copy is saved and announced before the original is touched, so it exists even if
            // completing the original fails afterwards.
            notifyDatabaseChanged(SaveScheduledItem(newScheduledItem, repositories).run())
            if (this@DuplicateScheduledItem.alsoMarkOriginalItemAsDone) {
                // Completing the original goes through the regular state-update operation with
                // endDate, and a null result skips the notification.
                val result = UpdateScheduledItemStateOperation(this@DuplicateScheduledItem.from, CompletableItemState.Ended.Completed, this@DuplicateScheduledItem.endDate, repositories = repositories, notificationScheduler = notificationScheduler, notificationHelper = notificationHelper).run()
                result?.updateDatabaseResult?.let { notifyDatabaseChanged(it) }
            }
            // Missing blocks are added for the new item only after it is stored.
            AutoAddMissingBlock(repositories).runForScheduledDateItem(newScheduledItem)
            val uiNewScheduledItem = newScheduledItem.toUIScheduledItem(repositories, false)
            // The emitted Success carries the copy in its lighter UI form (false here, true when
            // read above) together with the resolved date, which may be null, and the caller's
            // event.
            emit(Success(uiNewScheduledItem, date, event))
        }.catchToError { Error(it) }

        class Success(val session: UIScheduledItem, val validDate: DateTimeDate?, val event: Event?) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Applies a caller-given transformation to an item's stored data and saves the result under
     * the same id.
     */
    class EditItem(
        val identifier: ScheduledItemIdentifier,
        val repositories: Repositories,
        val event: Event? = null,
        val edit: ScheduledItemData.() -> ScheduledItemData
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // An identifier that does not resolve ends with null and the edit lambda never runs.
            val item = GetScheduledItemFromIdentifier(identifier = identifier, repositories = repositories).run() ?: return@useCaseFlow null
            // The edited item is always put back in effect
            val result = ScheduledItemFactory.fromData(
                    data = item.toData().edit().copy(state = CalendarItemState.InEffect),
                    id = item.id,
                    encryption = repositories.shouldEncrypt)
            // The save result is announced before Success returns; event is only passed through
            // for the caller.
            val saved = SaveScheduledItem(result, repositories).run()
            notifyDatabaseChanged(saved)
            Success(event)
        }

        class Success(val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

    }

    /**
     * Exports an item to the external calendar identified by stableExternalCalendarId and reports
     * whether the export succeeded.
     */
    class ExportKeyPlannerItemToExternalCalendar(val item: ScheduledItemIdentifier, val stableExternalCalendarId: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // Started is emitted before the export runs, so collectors always see it first, even
            // when the export throws.
            emit(Started)

            emit(
                    ExportToExternalCalendar(item, stableExternalCalendarId, repositories).run()?.let {
                        EventBus.notifyDatabaseChanged(ScheduledItemModel)
                        when (it) {
                            is Either.Left -> Success(it.value.asPlannerItem)
                            is Either.Right -> Unsuccessful(it.value.toString())
                        }
                    } ?: return@flow
            )
        }.catchToError { Error(it) }

        class Success(val item: ScheduledItem): SuccessResult
        object Started: UseCaseResult
        /**
         * Unsuccessful implements UseCaseResult only, not SuccessResult, so it is told apart from
         * success by type.
         */
        class Unsuccessful(val message: String): UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Loads one item for display and editing, answering with the UI form and the stored data side
     * by side, or NotFound.
     */
    class Load(
        val id: ScheduledItemIdentifier,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // NotFound is a value, not a thrown error, so a missing item never reaches Error.
            val item = GetScheduledItemFromIdentifier(id, repositories).run() ?: return@useCaseFlow NotFound
            Success(item.toUIScheduledItem(repositories, true), item.toData())
        }

        object NotFound : LoadEntityNotFound

        class Success(override val ui: UIScheduledItem, override val data: ScheduledItemData) :
            LoadEntitySuccess<ScheduledItem>

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Lists a scheduler's items over a date range, first pulling from the external calendar when
     * the range reaches beyond the default sync window.
     */
    class GetScheduledItemsOfScheduler(
            val scheduler: String,
            val range: DateRange,
            val api: GoogleCalendarApi,
            val repositories: Repositories
    ) : UseCase() {

        object Started : UseCaseResult
        class Success(val scheduledDateItems: ScheduledItemsOfScheduler) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            /**
             * A scheduler that cannot be loaded ends the flow after Started, with no Success and
             * no Error.
             */
            val gotScheduler = repositories.schedulers.getItem(scheduler) ?: return@flow
            if (gotScheduler is Scheduler.ExternalCalendar) {
                val info = gotScheduler.itemInfo
                // only ranges reaching past the default external calendar sync range are synced here
                if (info.sync && range.to > Scheduler.defaultExternalCalendarSyncRange().to) {
                    SyncExternalCalendarItemsToScheduler(gotScheduler, range, repositories).run()
                }
            }
            /**
             * The fully qualified name calls the operation, not this use case of the same name,
             * and it runs after any sync so synced items are included.
             */
            emit(Success(operation.scheduler.GetScheduledItemsOfScheduler(
                gotScheduler,
                range,
                repositories
            ).run()))
        }.catchToError { Error(it) }
    }

    /**
     * Fetches upcoming key planner items and echoes every filter back in Success, so the caller
     * can tell which query the list answers.
     */
    class GetUpcomingPlannerItems(
        val filter: OrganizerFilter?,
        val range: DateRange?,
        val includeBacklog: Boolean,
        val priority: List<Priority>?,
        val block: List<BlockFilter>?,
        val repositories: Repositories
    ) : UseCase() {

        /**
         * All filters are passed to GetUpcomingKeyPlannerItems unchanged; null lists and ranges
         * reach it as null.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            Success(
                GetUpcomingKeyPlannerItems(
                    filter,
                    range,
                    includeBacklog,
                    priority,
                    block,
                    repositories = repositories
                ).run(),
                filter,
                range,
                includeBacklog,
                priority,
                block
            )
        }

        class Success(
            val keyPlannerItems: List<UIKeyPlannerItem>,
            val filter: OrganizerFilter?,
            val range: DateRange?,
            val includeBacklog: Boolean,
            val priority: List<Priority>?,
            val block: List<BlockFilter>?
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Loads the past-items page of the key planner item manager for a view, a text search and a
     * page limit.
     */
    class LoadForKeyPlannerItemManagerView(
        val view: KeyPlannerItemManagerView,
        val textSearch: String,
        val limit: Long,
        val repositories: Repositories
    ) : UseCase() {

        /**
         * Normalized once at construction and used for searching; the raw textSearch is what gets
         * echoed back in Started and Success.
         */
        private val normalizedTextSearch = textSearch.normalized()

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {

            // Started carries the request itself, so the UI can show which query is loading.
            emit(Started(view, textSearch, limit))

            // coroutineScope suspends until loadContent and any child coroutine it started have
            // finished.
            val (content, pair, uiView) = coroutineScope {
                loadContent()
            }

            // The same list goes in twice, as content and as pair.first, and pair.second becomes
            // hasMore.
            emit(Success(
                KeyPlannerItemManagerContent(content, pair.first),
                uiView, view, textSearch, limit, pair.second
            ))
        }.catchToError(::Error)

        /**
         * The async result is awaited at once, so the search and the view's UI conversion run in
         * sequence inside this scope.
         */
        private suspend fun CoroutineScope.loadContent() = async {

            val plannerSortedAndMap = getPastKeyPlannerItems()

            val planItemList: MutableList<UIKeyPlannerItem> = mutableListOf()

            planItemList.addAll(plannerSortedAndMap.first)

            // The triple holds the copied list, the search pair unchanged and the view converted
            // to UI.
            Triple(
                planItemList, plannerSortedAndMap, view.toUI(repositories)
            )
        }.await()

        /**
         * Get past key planner items: calendar sessions and regular reminders in any state but on due
         * (completed and dismissed when the view sets no other state)
         * @return list of [UIKeyPlannerItem] and a [Boolean] that is true if there are more items and false otherwise
         */
        internal suspend fun getPastKeyPlannerItems(): Pair<List<UIKeyPlannerItem>, Boolean> {
            // Only calendar sessions and regular reminders are searched; habit records and pinned
            // items are never part of this list.
            val types = arrayOf<ScheduledItemType>(
                ScheduledItemType.Planner.CalendarSession,
                ScheduledItemType.Planner.Reminder.Regular
            )
            // A blank search sends no key; OnDue is always removed from the view's states and when
            // nothing is left the search uses Completed and Dismissed, so states [OnDue] give
            // [Completed, Dismissed] while [OnDue, Completed] give [Completed].
            val uiEntitiesAndHasMore = (SearchSpec.PlannerItem(
                    searchKey = normalizedTextSearch.takeUnless { it.isBlank() },
                    organizers = view.organizer,
                    dateRange = view.range,
                    types = NonEmptyList.of(types.first(), *types.drop(1).toTypedArray()),
                    priorities = view.priority.orEmpty(),
                    states = view.state?.filter { it !is CompletableItemState.OnDue }?.takeUnlessEmpty() ?: listOf(
                        CompletableItemState.Ended.Completed, CompletableItemState.Ended.Dismissed
                    ),
                    blocks = view.block.orEmpty()
                )).getUIEntities(limit, repositories)
            // Entities that are not key planner items are filtered out after the limit is applied,
            // so a page can be shorter than limit while hasMore, passed through unchanged, is
            // still true.
            return uiEntitiesAndHasMore.first.filterIsInstance<UIKeyPlannerItem>() to uiEntitiesAndHasMore.second
        }

        class Started(
            val view: KeyPlannerItemManagerView,
            val textSearch: String,
            val limit: Long
        ) : UseCaseResult

        class Success(
            val content: KeyPlannerItemManagerContent,
            val uiView: UIKeyPlannerItemManagerView,
            val view: KeyPlannerItemManagerView,
            val textSearch: String,
            val limit: Long,
            val hasMore: Boolean
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Completes an item up to a date by running the operation of the same name and announcing its
     * database changes.
     */
    class MarkScheduledItemAsDoneUpToDate(val identifier: ScheduledItemIdentifier, val date: DateTimeDate?, val repositories: Repositories, val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // Delegates to the operation of the same name, not to this use case
                val result = operation.scheduledItem.MarkScheduledItemAsDoneUpToDate(identifier, date, repositories, notificationScheduler, notificationHelper).run() ?: return@useCaseFlow null

                // Only the operation's updateDatabaseResult is announced; a null from the
                // operation already ended the block above.
                notifyDatabaseChanged(result.updateDatabaseResult)

                return@useCaseFlow Success
            }
        }
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }

    /**
     * Deactivates the scheduled item that a newly created entity settles, either named directly or
     * found through the entity's tracker.
     */
    class MarkAsDismissedForNewlyCreatedEntity(
            entityData: EntityData<*>,
            val scheduledDateItem: ScheduledItemIdentifier?,
            val repositories: Repositories,
            val preferences: Preferences): UseCase() {
        /**
         * The cast only changes the generic type and is not checked at runtime.
         */
        val entityData = entityData as EntityData<Entity>
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // An explicit identifier always wins; a tracking record falls back to the first of
                // today's items from the first active single-timeframe scheduler of its tracker;
                // any other case, or a miss at either query, ends with null.
                val identifier = when {
                    scheduledDateItem != null -> scheduledDateItem
                    entityData is TrackingRecordData -> kotlin.run {
                        val scheduler = repositories.schedulers.query(QuerySpec.schedulerOfParent(entityData.tracker.toItem(TrackerModel))).firstOrNull { it.state is AutoSchedulingState.SingleTimeframe.Active } ?: return@useCaseFlow null
                        repositories.scheduledItems.query(QuerySpec.scheduledItemsOfScheduler(scheduler.id, dateRange = DateRange.today())).firstOrNull()?.identifier ?: return@useCaseFlow null
                    }
                    else -> return@useCaseFlow null
                }

                // A null result means nothing was deactivated, so no notification is sent and no
                // Success is returned.
                val result = MarkScheduledItemAsDeactivated(identifier, repositories).run() ?: return@useCaseFlow null
                notifyDatabaseChanged(result)
                return@useCaseFlow Success
            }
        }
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }

    /**
     * Pins an entity onto a date as a new pinned scheduled item, answering with the entity's UI
     * form.
     */
    class PinEntity(item: Item<*>, val date: DateTimeDate, val timeOfDay: TimeOfDay, val span: SchedulingSpan, val order: Double?, val repositories: Repositories): UseCase() {
        val item = item as Item<Entity>
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // A null order becomes 0.0 both in the item info and in the planner order, so the
                // two always match.
                val scheduledItemInfo = ScheduledItemInfo.Planner.PinnedItem(
                        span = span,
                        content = item,
                        order = order ?: 0.0,
                        timeOfDay = timeOfDay
                )
                // The core info goes in as the left side of the Either; SaveNewItemFromInfo passes
                // a UI info as the right side, and the nulls leave the item without a parent and
                // without a deactivation value.
                val scheduledItem = ScheduledItemData.pinnedItem(
                        item = scheduledItemInfo.left(),
                        parent = null,
                        date = date,
                        scheduledDate = date.toSchedulingDate(),
                        plannerOrder = order ?: 0.0,
                        isDeactivated = null
                ).toEntity(null, repositories)
                val result = SaveScheduledItem(scheduledItem, repositories).run()
                notifyDatabaseChanged(result)
                // Success holds the pinned entity's UI, not the new scheduled item, and is null
                // when the entity no longer loads.
                Success(repositories.getItem(item)?.toUI(repositories = repositories), date)
            }
        }
        class Error(error: Throwable): ErrorResult(error)
        class Success(val item: UIEntity<*>?, val date: DateTimeDate): SuccessResult
    }

    /**
     * Copies each listed item's stored planner order into the item info of its scheduler.
     */
    class Reorder(val items: List<ScheduledItemIdentifier>, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Identifiers that do not resolve are dropped without error, and the items' own orders
            // are not changed here.
            val scheduledItems = items.mapNotNull { GetScheduledItemFromIdentifier(it, repositories).run() }
            updateSchedulerItemInfoOrders(scheduledItems)

            Success
        }

        // Copies each planner's order into the item info of its scheduler
        internal suspend fun updateSchedulerItemInfoOrders(items: List<ScheduledItem>) {
            // Only planner items with a scheduler get through, so the non-null assertion on
            // scheduler matches what the filter kept.
            items.filter {
                it is ScheduledItem.Planner && it.scheduler != null
            }
                    .map {
                        Pair(it as ScheduledItem.Planner, it.scheduler!!)
                    }
                    .forEach {
                        val scheduler = repositories.getScheduler(it.second)
                        // Only calendar-session, reminder and pinned-item schedulers get the
                        // order; any other scheduler kind is left unchanged and nothing is
                        // announced for it.
                        if (scheduler is Scheduler.CalendarSession || scheduler is Scheduler.Reminder || scheduler is Scheduler.PinnedItem) {
                            // The item info goes through its serializable form so copy can replace
                            // only the order, and each scheduler is saved and announced on its
                            // own.
                            notifyDatabaseChanged(SaveScheduler(scheduler.update(repositories) {
                                itemInfo = itemInfo.toSerializable().copy(order = it.first.order).toScheduledItemInfo()
                            }, repositories = repositories).run())
                        }
                    }
        }

        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult


    }

    /**
     * Refreshes a scheduled item's subtasks through the operation of the same name and announces
     * the changes it reports.
     */
    class RefreshScheduledItemSubtasks(val session: ScheduledItemIdentifier, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // An identifier that does not resolve ends with null before the refresh runs.
            val item = GetScheduledItemFromIdentifier(session, repositories).run() ?: return@useCaseFlow null
            notifyDatabaseChanged(operation.subtask.RefreshScheduledItemSubtasks(item, repositories).run())
            Success
        }

        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }

    /**
     * Saves edited session data under an existing identifier and then exports the item to the
     * given external calendar.
     */
    class SaveAndExportSessionToGoogleCalendar(
        val identifier: ScheduledItemIdentifier,
        val data: ScheduledItemData,
        val calendarId: String,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                // Started goes out before the save, so it is emitted even when saving or exporting
                // throws.
                emit(Started)
                val item = ScheduledItemFactory.fromData(data, identifier.storingId, repositories.shouldEncrypt)
                // The entity is stored under the identifier's storing id; its save result is not
                // announced on its own, only through the model-wide notification after the export.
                SaveScheduledItem(item, repositories).run()
                // A null export result ends the flow after Started, even though the save above
                // already happened and no notification is sent.
                val resultFromCalendar = ExportToExternalCalendar(identifier, calendarId, repositories).run() ?: return@flow
                EventBus.notifyDatabaseChanged((ScheduledItemModel))
                // Left yields Success with the exported item's UI and data; Right yields
                // Unsuccessful with the value's text, which here is a SuccessResult.
                val result = when (resultFromCalendar) {
                    is Either.Left -> {
                        val scheduledItem = resultFromCalendar.value.asPlannerItem.toUIScheduledItem(repositories, true)
                        Success(scheduledItem, scheduledItem.entity.toData())
                    }
                    is Either.Right -> {
                        Unsuccessful(resultFromCalendar.value.toString())
                    }
                }
                emit(result)
            }.catchToError { Error(it) }
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Started : UseCaseResult

        class Success(val item: UIScheduledItem, val data: ScheduledItemData) : SuccessResult

        class Unsuccessful(val message: String) : SuccessResult
    }

    /**
     * Creates and saves a new scheduled item from an info object, optionally adding subtasks from
     * a mindmap node and a repeat schedule.
     */
    class SaveNewItemFromInfo(
        val info: ScheduledItemInfo,
        val instanceInfo: SchedulerInstanceInfo?,
        val schedulingDate: SchedulingDate,
        val repeatSchedule: RepeatSchedule?,
        val rangeSetter: Item<out Entity>?,
        val mindmapSource: MindmapSubtreeSource? = null,
        val openOnCreate: Boolean = false,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // Mindmap subtasks and organizers are settled first, so the date, order and item data
            // below all work from that same info.
            val finalInfo = getFinalInfo()
            // The concrete date and the UI info are resolved concurrently; both are complete
            // before they are destructured.
            val (dateTime, uiInfo) = executeAsFlowBody(finalInfo)
            // Time of day is read through the serializable form and stays null when the info sets
            // none, which FindOrderForScheduledItem also receives.
            val timeOfDay = finalInfo.toSerializable().timeOfDay?.toTimeOfDay()
            val order = FindOrderForScheduledItem(dateTime, timeOfDay, finalInfo.nonExternalItemType, repositories).run()
            // The swatch comes from the first objective among the organizers whose UI item has
            // one; with none of them having a swatch it stays null.
            val organizers = finalInfo.organizersOrEmpty.getObjectives()
            val uiOrganizers = organizers.toUIItems(repositories)
            val swatch = uiOrganizers.mapNotNull { it.swatch }.firstOrNull()

            // The branch follows the UI info's variant and casts the core info to the same
            // variant, so the two are expected to describe the same kind of item.
            val item = when {
                uiInfo is UIScheduledItemInfo.Planner.CalendarSession -> {
                    val sessionInfo = finalInfo as ScheduledItemInfo.Planner.CalendarSession
                    // Subtask nodes are resolved once and the habits among them give the owning
                    // habit ids, so the new item is linked to those habits.
                    val subtaskNodes = sessionInfo.getSubtaskNodes(repositories)
                    val habits = subtaskNodes.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>()
                    val habitIds = repositories.getOwningHabitIds(habits)
                    ScheduledItemData.fromBaseSessionInfo(instanceInfo, sessionInfo, dateTime, schedulingDate, subtaskNodes, order, swatch = swatch, owningHabitIds = habitIds)
                }
                uiInfo is UIScheduledItemInfo.Planner.Reminder -> {
                    val reminderInfo = finalInfo as ScheduledItemInfo.Planner.Reminder
                    val subtaskNodes = reminderInfo.getSubtaskNodes(repositories)
                    val habits = subtaskNodes.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>()
                    val habitIds = repositories.getOwningHabitIds(habits)
                    ScheduledItemData.reminder(uiInfo, instanceInfo, dateTime, schedulingDate, subtaskNodes, order, swatch = swatch, owningHabitIds = habitIds)
                }
                uiInfo is UIScheduledItemInfo.Planner.PinnedItem -> {
                    ScheduledItemData.pinnedItem(uiInfo.right(), instanceInfo, dateTime, schedulingDate, order)
                }
                else -> {
                    // Any other UI info variant throws, and onError turns that into Error before
                    // anything is saved.
                    throw IllegalArgumentException("Unsupported scheduled date item info type: $uiInfo")
                }
            }
            // With a repeat schedule the data is rewritten by ProcessScheduledItemRepeat with a
            // freshly generated id; without one the built data is saved as it is.
            val data = if (repeatSchedule != null) {
                ProcessScheduledItemRepeat(item, repeatSchedule, finalInfo, rangeSetter, IdGenerator.newId(), repositories).run().data
            } else item
            val entity = data.toEntity(null, repositories)
            // Saved once and announced; the UI result is then built from the entity in memory.
            val changes = SaveScheduledItem(entity, repositories, null).run()
            notifyDatabaseChanged(changes)
            val uiResult = entity.toUIScheduledItem(repositories, false)
            Success(uiResult, openOnCreate)
        }

        class Success(val item: UIScheduledItem, val openOnCreate: Boolean = false) : SuccessResult
        class Error(error: Throwable) :ErrorResult(error)

        // Adds the direct children of the source mindmap node as subtasks before filling in organizers.
        private suspend fun getFinalInfo(): ScheduledItemInfo {
            /**
             * Without a mindmap source the info is only filled with organizers from its
             * objectives.
             */
            val mindmapSourceSnapshot = mindmapSource ?: return info.withOrganizersFromObjectivesIfNeeded(repositories)
            val subtree = CollectMindmapSubtreeFromNode(mindmapSourceSnapshot.mindmapElementId, mindmapSourceSnapshot.rootNodeId, repositories).run()

            /**
             * Only the root's direct children become subtasks, with fresh ids and orders -1.0,
             * -2.0 and so on by position, so three children get -1.0, -2.0 and -3.0.
             */
            val collectedSubtasks = subtree.root.children.mapIndexed { index, node ->
                ScheduledItemSubtaskInfo.CompletableItem(
                    CompletableItemInfo(
                        IdGenerator.newId(),
                        node.title,
                        -(index + 1).toDouble(),
                        null
                    )
                )
            }

            /**
             * Only calendar sessions and regular reminders take the collected subtasks, merged
             * after their own and passed through distinctById; for any other info the collected
             * list is dropped.
             */
            val enrichedInfo = when (info) {
                is ScheduledItemInfo.Planner.CalendarSession -> info.copy(
                    subtasks = (info.subtasks + collectedSubtasks).distinctById()
                )

                is ScheduledItemInfo.Planner.Reminder.Regular -> info.copy(
                    subtasks = (info.subtasks + collectedSubtasks).distinctById()
                )

                else -> info
            }

            return enrichedInfo.withOrganizersFromObjectivesIfNeeded(repositories)
        }
    }

    //region Set Date Mark
    class SetSkippingDates(
        val identifier: ScheduledItemIdentifier,
        val dates:List<DateTimeDate>,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
    ):UseCase() {
        /**
         * Success is returned whatever the operation reports, and no database notification is sent
         * here.
         */
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ Error(it) }) {
                // All work, including any notification handling, is left to
                // SetSkippingDatesOperation.
                SetSkippingDatesOperation(
                    identifier,
                    dates,
                    repositories,
                    notificationScheduler,
                    notificationHelper
                ).run()

                Success
            }

    }
    //endregion


    //region Onetime
    class UpdateScheduledItemDoneState(
        val identifier: ScheduledItemIdentifier,
        val state: CompletableItemState,
        val endDate: DateTimeDate?,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val event: Event?
    ):UseCase() {
        /**
         * completionRemoteAction defaults to null.
         */
        class Success(val item: UIScheduledItem?, val event: Event?, val completionRemoteAction: RemoteAction? = null)
            :SuccessResult
        object DoneForExternalCalendar:SuccessResult
        class Error(error: Throwable) :ErrorResult(error)

        /**
         * Built as a plain flow, so results are emitted only by the collector below, and any throw
         * becomes Error through catchToError.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> =
            flow{
                val operation = UpdateScheduledItemStateOperation(
                    identifier = identifier,
                    repositories = repositories,
                    updatingStateTo = state,
                    updatingStateToEndDate = endDate,
                    notificationScheduler = notificationScheduler,
                    notificationHelper = notificationHelper
                )
                /**
                 * The collector receives this use case and the outer FlowCollector, so it can emit
                 * results into this flow while the operation's own flow runs.
                 */
                operation.run2().collect(UpdateScheduledItemDoneStateExecuteAsFlowCollector(this@UpdateScheduledItemDoneState, this))
            }.catchToError { e ->
                Error(e)
            }
    }
    //endregion


    //region Slot
    class SetHabitSlotState(val identifier: ScheduledItemIdentifier,
                            val slotId: String,
                            val state: HabitRecordSlotState,
                            val repositories: Repositories,
                            val notificationScheduler: NotificationScheduler,
                            val event: Event? = null,
    ): UseCase() {

        /**
         * Errors and results reuse EditItem.Error and EditItem.Success, so callers receive
         * EditItem types here.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ EditItem.Error(it) }) {
                // Only habit records are handled; any other item, or one that does not resolve,
                // ends with null.
                val loaded = GetScheduledItemFromIdentifier(identifier, repositories).run() as? ScheduledItem.Planner.Reminder.HabitRecord
                if (loaded != null) {
                    // indexOfFirst gives -1 for an unknown slot id, which returns Success without
                    // saving.
                    loaded.slots.indexOfFirst { it.slotId == slotId }.let { slotIndex ->
                        // Unknown slot: nothing to update
                        if (slotIndex < 0) EditItem.Success(event)
                        else {
                            // The operation's result is cast to UpdateEntityResult.
                            val o = SetHabitRecordScheduledItemSlotStateOperation(loaded, slotIndex, state, repositories, notificationScheduler).run() as UpdateEntityResult
                            // The notification also names the owning habit and HabitRecordModel,
                            // so habit screens refresh together with the scheduled item.
                            notifyDatabaseChanged(
                                o
                                    .plus(listOf(loaded.habit.toItem(HabitModel)))
                                    .plusModel(HabitRecordModel)
                            )
                            EditItem.Success(event)
                        }
                    }
                } else null

            }


    }
    //endregion


    //region Subtask
    class SetHabitCompletionSubtaskState(
        val item: ScheduledItemIdentifier,
        val subtask: String,
        val state: HabitRecordSlotState,
        val repositories: Repositories
    ): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable) :ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ Error(it) }){
                // An identifier that does not resolve gives null, which is not a habit record, and
                // so also takes the throwing branch.
                val scheduledItem = GetScheduledItemFromIdentifier(item, repositories).run()
                if (scheduledItem is ScheduledItem.Planner.Reminder.HabitRecord) {
                    // The operation's return value is not announced here; Success follows once it
                    // completes.
                    SetHabitRecordScheduledItemCompletionNodeStateOperation(scheduledItem, subtask, state, repositories).run()
                } else {
                    // Every other item type throws, and onError turns it into Error.
                    throw Throwable("Not supported")
                }
                Success
            }
    }

    class SetSubtaskNodeOrCompletableItemSubtaskState(
        val item: ScheduledItemIdentifier,
        val subtask: String,
        val state: CompletableItemState,
        val repositories: Repositories
    ):UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable) :ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ Error(it) }){
                // All work is handed to SetSubtaskNodeOrCompletableItemSubtaskStateExecuteAsFlow,
                // and whatever its run returns becomes the value of this flow.
                SetSubtaskNodeOrCompletableItemSubtaskStateExecuteAsFlow(this@SetSubtaskNodeOrCompletableItemSubtaskState).run()
            }
    }
    //endregion
}
