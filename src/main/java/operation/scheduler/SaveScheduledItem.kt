/*
 * Saves a scheduled item and carries the save into related data: relationships, habit records, the
 * on-timeline info, the item's scheduler and the search index, and then the external calendar it
 * is linked to. run2 does these steps in a fixed order inside a cold flow. It emits one
 * SavedToDatabase result and then, only for a KeyPlannerItem with external calendar data, one
 * SaveToExternalCalendar result. run collects the whole flow and returns the database result.
 * Habit diffs and the Outlook comparison read the stored item before
 * saveAndDateSchedulerNextInstanceProcessing writes the new one, so the order of steps in run2
 * matters.
 */
package operation.scheduler

import component.architecture.leftOrNull
import component.isConnectedOrUnknown
import component.schedule.getNextInstanceDate

import entity.KeyPlannerItem
import entity.ScheduledItem
import entity.Scheduler
import entity.calculateTimeOnTimeline
import entity.entityData.HabitRecordData
import entity.completableStateOrNull
import entity.mentionedEntities
import entity.toItem
import entity.support.CompletableItemState
import entity.support.OnTimelineInfo
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.time
import entity.support.toItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList

import operation.UpdateEntityError
import operation.UpdateEntityResult
import operation.UpdatedSchedulerNextInstance
import operation.externalCalendar.DeleteCalendarItemOnExternalCalendar
import operation.externalCalendar.EditCalendarItemOnExternalCalendar
import operation.externalCalendar.EditExternalCalendarItemResult
import operation.habit.SaveHabit
import operation.habit.SaveHabitRecord
import operation.relationship.UpdateRelationshipsOfContainer
import operation.timeline.SaveOnTimelineInfo

import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import entity.support.calendarPin.isDismissed
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getHabitRecordOfDate
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.data.updateIndex
import org.welvitra.diary.core.operation.Operation

import utils.toSchedulingDate

import value.calculateHabitCompletionDiffs
import value.getEndDateOrNull
import component.externalCalendar.AppleCalendarEventUpdateModel
import component.externalCalendar.AppleCalendarItem
import component.externalCalendar.AppleCalendarReminderUpdateModel
import component.externalCalendar.ExternalCalendarEventTime
import component.externalCalendar.ExternalCalendarItemUpdateModel
import component.externalCalendar.ExternalCalendarStartOrEndTime
import component.externalCalendar.GoogleCalendarEventUpdateModel
import component.externalCalendar.OutlookEventUpdateModel
import component.externalCalendar.asGoogleCalendarEventState
import component.externalCalendar.date
import component.externalCalendar.start
import component.externalCalendar.toUpdateOrInsertModelTimeOfDay
import component.externalCalendar.toExternalCalendarEventTime
import entity.asPlannerItem
import entity.scheduler
import entity.runCases
import entity.support.asPlainText

/**
 * Operation for saving one item. onTimelineInfo is optional; when it is given, it replaces a
 * CalendarSession's organizers and is handed on to SaveOnTimelineInfo.
 */
class SaveScheduledItem(
    val entity: ScheduledItem,
    val repositories: Repositories,
    val onTimelineInfo: OnTimelineInfo? = null
): Operation{
    /**
     * toList waits for every emission, so the external calendar call also finishes before this
     * returns. Only the first element is used, and the cast relies on run2 always emitting
     * SavedToDatabase first.
     */
    suspend fun run(): UpdateEntityResult {
        return run2().toList().first().let {
            (it as SaveScheduledItemResult.SavedToDatabase).result
        }
    }

    /**
     * Cold flow: nothing is read or saved until a collector starts it, and collecting it twice
     * repeats every save.
     */
    fun run2(): Flow<SaveScheduledItemResult> = flow {
        // apply calendarSession organizers and swatch if there is info for onTimeline
        val updatedWithOnTimelineInfo = entity as? ScheduledItem.Planner.CalendarSession ?: entity
        // Only a CalendarSession with non-null onTimelineInfo is changed. Its organizers are
        // always replaced, but its own swatch is kept when onTimelineInfo.swatch is null.
        val entityToSave = if (updatedWithOnTimelineInfo is ScheduledItem.Planner.CalendarSession && onTimelineInfo != null) {
            updatedWithOnTimelineInfo.copy(
                organizers = onTimelineInfo.organizers,
                swatch = onTimelineInfo.swatch ?: updatedWithOnTimelineInfo.swatch
            )
        } else {
            updatedWithOnTimelineInfo
        }
        // Loaded before any save below, so this is the previously stored version, or null when the
        // item is new; the later comparisons depend on that.
        val oldEntity = repositories.scheduledItems.getItem(entityToSave.id)
        val dateScheduler = repositories.schedulers.getItem(entityToSave.scheduler)
        // Outlook item without a time block whose edit payload is unchanged from old => no edit needed on Outlook
        val outlookCalendarItemChangeEntityDataOnly = entityToSave is KeyPlannerItem
                && entityToSave.onExternalCalendarData is OnExternalCalendarData.Outlook
                && oldEntity is KeyPlannerItem
                && oldEntity.onExternalCalendarData is OnExternalCalendarData.Outlook
                && entityToSave.timeOfDay.block == null
                && entityToSave.outlookEditPayloadEquals(oldEntity)
        // update relationships
        UpdateRelationshipsOfContainer(entityToSave, repositories).run()
        // process habit records
        processHabitRecordsDiffs(entityToSave)
        // save on timeline info if needed
        saveOnTimelineInfoIfNeeded(entityToSave)
        // scheduler
        val dateScheduledItemToSave = if (dateScheduler is Scheduler.ExternalCalendar && dateScheduler.itemInfo.sync) {
            // For a synced external calendar scheduler, the need-update flag is left unarmed when
            // only Outlook entity data changed, so no edit is queued for an unchanged payload.
            entityToSave.updateExternalCalendarSyncDataIfNeeded(armNeedUpdate = !outlookCalendarItemChangeEntityDataOnly)
        } else {
            entityToSave
        }

        // This step writes the item, in its sync-adjusted form, to the repository. A non-null
        // result is returned only for calendar-session schedulers whose next instance moved.
        val updatedSchedulerNextInstance = saveAndDateSchedulerNextInstanceProcessing(oldEntity, dateScheduledItemToSave, dateScheduler)

        // update index
        repositories.updateIndex(entityToSave)
        // Emitted before any external calendar work, so the database result is available even if
        // the external edit fails or is slow.
        emit(
            getSavedToDatabaseResult(oldEntity, entityToSave, updatedSchedulerNextInstance, dateScheduler)
        )

        // external calendar
        if (entityToSave is KeyPlannerItem) {
            // An item without external calendar data ends the flow here, so only one result is
            // emitted.
            val onExternalCalendarData = entityToSave.onExternalCalendarData ?: return@flow
            // Uses entityToSave, not the sync-adjusted copy, so external data that was cleared for
            // a backlog item is still present here.
            emit(handleOnExternalCalendar(entityToSave, onExternalCalendarData, dateScheduler, outlookCalendarItemChangeEntityDataOnly))
        }
    }

    /**
     * Builds the reported result. Notifications need rescheduling when the item is new or its
     * scheduling date or time of day changed. For example, moving a session from 9:00 to 10:00 on
     * the same date gives true.
     */
    private fun getSavedToDatabaseResult(
        oldEntity: ScheduledItem?,
        newEntity: ScheduledItem,
        updatedSchedulerNextInstance: UpdatedSchedulerNextInstance?,
        dateScheduler: Scheduler?
    ): SaveScheduledItemResult.SavedToDatabase {
        // Non-null only when the next instance changed, so the scheduler is reported only then.
        val schedulerItem = updatedSchedulerNextInstance?.scheduler?.toItem(SchedulerModel)
        return SaveScheduledItemResult.SavedToDatabase(UpdateEntityResult(
            // The saved item, the scheduler whose next instance changed and the entities the item
            // mentions are reported as updated.
            updatedItems = buildList {
                add(newEntity.toItem())
                if (schedulerItem != null) {
                    add(schedulerItem)
                }
                addAll(newEntity.mentionedEntities)
            },
            listOf(RelationshipModel),
            needNotificationRescheduling = oldEntity == null || oldEntity.schedulingDate != newEntity.schedulingDate || oldEntity.timeOfDay != newEntity.timeOfDay,
            updatedSchedulerNextInstance = updatedSchedulerNextInstance
        ))
    }

    /**
     * Reads the stored version of the item before it is saved and derives completion changes per
     * habit and date. Each change is added to that date's record, or to a new record built for the
     * habit when there is none. For example, a diff of +1 on a record with 2 completions saves 3.
     * A diff whose habit no longer exists is skipped.
     */
    private suspend fun processHabitRecordsDiffs(entityToSave: ScheduledItem) {
        // process habitRecordDiff
        val oldStateItem = repositories.getItem(entity.toItem())
        val habitCompletionDiffs = entityToSave.calculateHabitCompletionDiffs(oldStateItem)
        habitCompletionDiffs.forEach {
            val habit = repositories.habits.getItem(it.habit) ?: return@forEach
            val currentRecord = repositories.getHabitRecordOfDate(habit.id, it.date)
            val savingRecord = (currentRecord
                ?: HabitRecordData.forHabitOfDate(habit, it.date).toEntity(null, repositories)).update(repositories) {
                completions = completions + it.completionsDiff
            }
            // Creating a record for a date that has a goal override drops that override from the
            // habit. The habit is saved before the record.
            if (currentRecord == null && habit.futureGoalOverrides.containsKey(it.date)) {
                // remove the goal override of this date from the habit
                val updatedHabit = habit.copy(futureGoalOverrides = habit.futureGoalOverrides - it.date)
                SaveHabit(updatedHabit, repositories).run()
            }
            SaveHabitRecord(savingRecord, null, repositories).run()
        }
    }

    /**
     * connectedCalendarSynced is true for an external calendar scheduler whose item sync flag is
     * off; in that case no external call is made. Backlog or dismissed items are deleted
     * externally. Other items are edited unless only Outlook entity data changed.
     */
    private suspend fun handleOnExternalCalendar(
        entityToSave: KeyPlannerItem,
        onExternalCalendarData: OnExternalCalendarData,
        dateScheduler: Scheduler?,
        outlookCalendarItemChangeEntityDataOnly: Boolean
    ): SaveScheduledItemResult.SaveToExternalCalendar {
        val connectedCalendarSynced = dateScheduler is Scheduler.ExternalCalendar && !dateScheduler.itemInfo.sync
        if (entityToSave.asPlannerItem.schedulingDate is SchedulingDate.Backlog || entityToSave.asPlannerItem.state.isDismissed) {
            if (connectedCalendarSynced) return SaveScheduledItemResult.SaveToExternalCalendar(success = true)
            DeleteCalendarItemOnExternalCalendar(
                data = onExternalCalendarData,
                repositories = repositories
            ).run()
            return SaveScheduledItemResult.SaveToExternalCalendar(success = true)
        }

        // save
        if (outlookCalendarItemChangeEntityDataOnly) return SaveScheduledItemResult.SaveToExternalCalendar(success = true)
        if (connectedCalendarSynced) {
            return SaveScheduledItemResult.SaveToExternalCalendar(success = true)
        }
        // else, need to update external calendar as well
        val dateTimeDate = onExternalCalendarData.time.start.date
        val externalUpdateModel = entityToSave.toExternalCalendarItemUpdateModel(repositories, dateTimeDate)

        // SchedulerNotFound counts as success. ReadOnly and AppleCalendarsUnavailable report
        // failure with an error, but the local save has already happened.
        return when (EditCalendarItemOnExternalCalendar(
            updateModel = externalUpdateModel,
            local = entityToSave,
            persistedExternalCalendarId = onExternalCalendarData.calendarId,
            externalCalendarItemId = onExternalCalendarData.calendarItemId,
            repositories = repositories
        ).run()) {
            EditExternalCalendarItemResult.Edited -> SaveScheduledItemResult.SaveToExternalCalendar(success = true)
            EditExternalCalendarItemResult.ReadOnly -> SaveScheduledItemResult.SaveToExternalCalendar(success = false, error = UpdateEntityError.ExternalCalendarReadOnly(onExternalCalendarData.calendarId))
            EditExternalCalendarItemResult.SchedulerNotFound -> SaveScheduledItemResult.SaveToExternalCalendar(success = true)
            EditExternalCalendarItemResult.AppleCalendarsUnavailable -> SaveScheduledItemResult.SaveToExternalCalendar(success = false, error = UpdateEntityError.AppleCalendarsUnavailable)
        }
    }

    /**
     * Runs only for calendar sessions. The given onTimelineInfo wins; otherwise the existing info
     * is copied with the session's organizers. A time-on-timeline calculation is supplied only for
     * ended sessions with addToTimeline set. It uses the session date, or a default-constructed
     * DateTimeDate when the date is missing.
     */
    private suspend fun saveOnTimelineInfoIfNeeded(entityToSave: ScheduledItem) {
        if (entityToSave !is ScheduledItem.Planner.CalendarSession) return
        val saveOnTimelineInfo = SaveOnTimelineInfo(entityToSave, repositories) { onTimelineInfo ?: it.copy(organizers = entityToSave.organizers)  }
        saveOnTimelineInfo.run(
            when(entityToSave.completableState) {
                is CompletableItemState.OnDue -> null
                is CompletableItemState.Ended -> if (entityToSave.addToTimeline) {{
                    entityToSave.calculateTimeOnTimeline(entityToSave.date ?: DateTimeDate(), repositories)
                }}else null
            }
        )
    }

    /**
     * Saves newEntity in a way that depends on the scheduler type and may recompute the
     * scheduler's next instance. Calendar-session schedulers report a change to the caller without
     * saving the scheduler. Reminder schedulers save their own updated state. Every other case,
     * including a null scheduler, is a plain save.
     */
    private suspend fun saveAndDateSchedulerNextInstanceProcessing(
        oldEntity: ScheduledItem?,
        newEntity: ScheduledItem,
        dateScheduler: Scheduler?
    ): UpdatedSchedulerNextInstance? {
        // A calendar-session item is saved remotely when connectivity is connected or unknown, and
        // only locally otherwise.
        if (dateScheduler is Scheduler.CalendarSession) {
            if (newEntity is ScheduledItem.Planner.CalendarSession) {
                if (DI.connectivityState.isConnectedOrUnknown()) {
                    repositories.scheduledItems.save(newEntity)
                } else {
                    repositories.scheduledItems.saveToLocal(listOf(newEntity), true)
                }
            }
            // A new next instance is computed only when the item's date actually changed from the
            // stored one and the scheduler is active with an exact next-instance date.
            if (oldEntity?.date == null || entity.date == null || oldEntity.date == entity.date || dateScheduler.state !is AutoSchedulingState.SingleTimeframe.Active || dateScheduler.state.nextInstanceDate !is SchedulingDate.Date.Exact) return null
            val repeat = dateScheduler.repeat ?: return null
            // When the span gives no end date, the last instance is treated as ending on its start
            // date.
            val end = dateScheduler.itemInfo.span.getEndDateOrNull(entity.date!!)
            val nextInstanceDateResult = repeat.getNextInstanceDate(
                lastInstance = entity.date!!,
                lastInstanceEnd = end ?: entity.date!!,
                weekStart = repositories.getWeekStart(),
                schedulingSpan = dateScheduler.itemInfo.span,
                getEvents = { range -> repositories.getPersistedScheduledDateItemDatesOfRange(dateScheduler.id, range) },
                getCompletedItemCount = { repositories.countCompletedScheduledDateItems(dateScheduler.id) },
                repositories = repositories
            )
            // A null result or a result without a left value both mean no new next instance.
            val nextInstanceDate = if (nextInstanceDateResult == null) null else nextInstanceDateResult.leftOrNull
            // Reported only if the computed date differs from the current next instance and is
            // later than it or later than today. With the next instance on the 10th and today the
            // 5th, a computed 12th or 8th is reported, but a computed 3rd is not.
            if (nextInstanceDate != null && nextInstanceDate != (dateScheduler.state.nextInstanceDate as SchedulingDate.Date.Exact).date && (nextInstanceDate > dateScheduler.state.nextInstanceDate.date || nextInstanceDate > DateTimeDate.today())) {
                return UpdatedSchedulerNextInstance(
                    scheduler = dateScheduler.id,
                    previousNextInstance = (dateScheduler.state.nextInstanceDate as SchedulingDate.Date.Exact).date,
                    newNextInstance = nextInstanceDate
                )
            }
        }else if (dateScheduler is Scheduler.Reminder) {
            // Reminders are saved first. The scheduler moves only when a completed reminder's date
            // is past the scheduled next instance. For example, with the next instance on the 10th
            // and a completion dated the 12th, the scheduler is set to the date computed from the
            // 12th, if that date is after the 10th.
            repositories.scheduledItems.save(newEntity)
            val state = dateScheduler.state
            val repeat = dateScheduler.repeat
            val date = newEntity.date
            if (
                newEntity.completableStateOrNull is CompletableItemState.Ended.Completed &&
                date != null && repeat != null &&
                state is AutoSchedulingState.SingleTimeframe.Active && state.nextInstanceDate is SchedulingDate.Date.Exact
            ) {
                if (date > state.nextInstanceDate.date) {
                    val end = dateScheduler.itemInfo.span.getEndDateOrNull(date)
                    val nextInstanceDateResult = repeat.getNextInstanceDate(
                        lastInstance = date,
                        lastInstanceEnd = end ?: date,
                        weekStart = repositories.getWeekStart(),
                        schedulingSpan = dateScheduler.itemInfo.span,
                        getEvents = { range -> repositories.getPersistedScheduledDateItemDatesOfRange(dateScheduler.id, range) },
                        getCompletedItemCount = { repositories.countCompletedScheduledDateItems(dateScheduler.id) },
                        repositories = repositories
                    )
                    val nextInstanceDate = if (nextInstanceDateResult == null) null else nextInstanceDateResult.leftOrNull
                    if (nextInstanceDate != null && nextInstanceDate > state.nextInstanceDate.date) {
                        // update dateScheduler
                        val updatedDateScheduler = dateScheduler.update(repositories) {
                            this.state = AutoSchedulingState.SingleTimeframe.Active(nextInstanceDate.toSchedulingDate() as SchedulingDate.Date)
                        }
                        repositories.schedulers.save(updatedDateScheduler)
                    }
                }
            }

        } else {
            // Other scheduler types, or a missing scheduler, only save the item.
            repositories.scheduledItems.save(newEntity)
        }
        return null
    }

}

/**
 * Both KeyPlannerItem cases get the same change: external data is dropped for backlog items, and
 * the need-update flag is armed when requested and data was present. The flag is checked against
 * the data as it was before it was cleared.
 */
private fun ScheduledItem.updateExternalCalendarSyncDataIfNeeded(armNeedUpdate: Boolean): ScheduledItem = 
    if (this is KeyPlannerItem) {
        runCases(
            {
                it.copy(
                    onExternalCalendarData = it.onExternalCalendarData.takeIf { _ -> it.schedulingDate !is SchedulingDate.Backlog },
                    needUpdateToExternalCalendar = armNeedUpdate && it.onExternalCalendarData != null
                )
            },
            {
                it.copy(
                    onExternalCalendarData = it.onExternalCalendarData.takeIf { _ -> it.schedulingDate !is SchedulingDate.Backlog },
                    needUpdateToExternalCalendar = armNeedUpdate && it.onExternalCalendarData != null
                )
            }
        )
    } else this

/**
 * Compares the inputs of the Outlook update model. Notes are compared as plain text, so changes
 * that leave the plain text the same count as equal.
 */
private fun KeyPlannerItem.outlookEditPayloadEquals(other: KeyPlannerItem): Boolean {
    return this.title == other.title
        && this.date == other.date
        && this.timeOfDay == other.timeOfDay
        && this.asPlannerItem.span == other.asPlannerItem.span
        && this.note.asPlainText() == other.note.asPlainText()
}

/**
 * Null when the item has no date, so update models built from it carry no time; otherwise the time
 * of day is resolved with the item's date, scheduler and span.
 */
suspend fun KeyPlannerItem.getUpdateModelEventTime(repositories: Repositories): ExternalCalendarEventTime? {
    val itemDate = this.asPlannerItem.date
    return if (itemDate != null) {
        this.asPlannerItem.timeOfDay.toExternalCalendarEventTime(
            itemDate,
            this.scheduler,
            this.asPlannerItem.span,
            repositories
        )
    } else null
}

/**
 * Convert KeyPlanerItem to ExternalCalendarItemUpdateModel depend on the concrete type this item has
 */
suspend fun KeyPlannerItem.toExternalCalendarItemUpdateModel(repositories: Repositories, originalStartDate: DateTimeDate?): ExternalCalendarItemUpdateModel {
    // Dispatches on the stored external data. Apple items that are neither Event nor Reminder, and
    // items without external data, throw IllegalStateException through error().
    return when(val onCalendarData = onExternalCalendarData) {
        is OnExternalCalendarData.Google -> this.toGoogleCalendarEventUpdateModel(repositories)
        is OnExternalCalendarData.Apple -> when (onCalendarData.item) {
            is AppleCalendarItem.Event -> this.toAppleCalendarEventUpdateModel(repositories, originalStartDate)
            is AppleCalendarItem.Reminder -> this.toAppleCalendarReminderUpdateModel(repositories)
            else -> error("ExternalCalendarExportable.toExternalCalendarItemUpdateModel: AppleCalendarItem is not Event or Reminder")
        }
        is OnExternalCalendarData.Outlook -> this.toOutlookCalendarEventUpdateModel(repositories)
        null -> error("ExternalCalendarExportable.onExternalCalendarData is null")
    }
}

/**
 * The item state is mapped to a Google event state, and the event time may be null for undated
 * items.
 */
suspend fun KeyPlannerItem.toGoogleCalendarEventUpdateModel(repositories: Repositories): GoogleCalendarEventUpdateModel {
    val eventTime = getUpdateModelEventTime(repositories)
    return GoogleCalendarEventUpdateModel(
        this.title,
        this.note.asPlainText(),
        this.state.asGoogleCalendarEventState,
        eventTime
    )
}

/**
 * The third field is always null. All-day is true only when the event time exists and its start is
 * an all-day value.
 */
suspend fun KeyPlannerItem.toOutlookCalendarEventUpdateModel(repositories: Repositories): OutlookEventUpdateModel {
    val eventTime = getUpdateModelEventTime(repositories)
    return OutlookEventUpdateModel(
        this.title,
        this.note.asPlainText(),
        null,
        eventTime,
        eventTime?.start is ExternalCalendarStartOrEndTime.AllDay
    )
}

/**
 * originalStartDate is passed along with the new time, so the existing Apple event can be matched
 * by its old start.
 */
suspend fun KeyPlannerItem.toAppleCalendarEventUpdateModel(repositories: Repositories, originalStartDate: DateTimeDate?): AppleCalendarEventUpdateModel {
    val eventTime = getUpdateModelEventTime(repositories)
    return AppleCalendarEventUpdateModel(
        this.title,
        this.note.asPlainText(),
        eventTime,
        originalStartDate
    )
}

/**
 * Date and time come from the event start and are both null for undated items. The completion flag
 * is null when the item has no completable state, and true only when it is Completed.
 */
suspend fun KeyPlannerItem.toAppleCalendarReminderUpdateModel(repositories: Repositories): AppleCalendarReminderUpdateModel {
    val eventTime = getUpdateModelEventTime(repositories)
    val localDate = eventTime?.start?.date
    val localTime = eventTime?.start?.toUpdateOrInsertModelTimeOfDay
    return AppleCalendarReminderUpdateModel(this.title, this.note.asPlainText(), localDate, localTime, this.completableState?.let { it is CompletableItemState.Ended.Completed })
}
