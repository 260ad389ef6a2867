package entity

import component.factory.ScheduledItemFactory
import component.factory.SchedulerFactory

import entity.entityData.ScheduledItemData
import entity.support.CompletableItemState
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledItemSubtask
import entity.support.WeekDay
import entity.support.dateScheduler.getViewableUrl
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.range
import entity.support.snapshot.ScheduledItemSubtaskSnapshot

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate

import utils.getOfIdOrNull

import value.HabitRecordSlotState
import value.ScheduledItemType
import value.getEndDateOrInfinite

val ScheduledItem.type: ScheduledItemType
    get() {
        return when (this) {
            is ScheduledItem.Planner.Reminder.HabitRecord -> ScheduledItemType.Planner.Reminder.HabitRecord
            is ScheduledItem.Planner.Reminder.Regular -> ScheduledItemType.Planner.Reminder.Regular
            is ScheduledItem.Planner.CalendarSession -> ScheduledItemType.Planner.CalendarSession
            is ScheduledItem.Planner.PinnedItem -> ScheduledItemType.Planner.PinnedItem
            is ScheduledItem.DayTheme -> ScheduledItemType.DayTheme
            is ScheduledItem.Tracker -> ScheduledItemType.Tracker
        }
    }

val ScheduledItem.timeOfDayOrNull: TimeOfDay?
    get() = when (this) {
        is ScheduledItem.Planner.Reminder -> this.timeOfDay
        is ScheduledItem.Planner.CalendarSession -> this.timeOfDay
        is ScheduledItem.DayTheme -> null
        is ScheduledItem.Planner.PinnedItem -> this.timeOfDay
        is ScheduledItem.Tracker -> this.timeOfDay
    }

/**
 * Live subtasks are checked only while the item is OnDue, with a Repeatable node's state taking
 * precedence over a HabitSubtask with the same id. An unknown id or any other non-ended state
 * yields false.
 */
fun ScheduledItem.Planner.hasCompletedRepeatableSubtask(subtask: String): Boolean {
    val item = this
    val completableState = item.completableStateOrNull
    return if (completableState == CompletableItemState.OnDue) {
        val repetitionSubtaskState = item.subtasks.filterIsInstance<ScheduledItemSubtask.SubtaskNode.Repeatable>().getOfIdOrNull(subtask)?.state
        val regularSubtaskState = item.subtasks.filterIsInstance<ScheduledItemSubtask.SubtaskNode.HabitSubtask>().getOfIdOrNull(subtask)?.state
        (repetitionSubtaskState ?: regularSubtaskState) == CompletableItemState.Ended.Completed
    } else {
        // Once ended, only subtaskSnapshots are consulted, so later edits to live subtasks no
        // longer change the answer.
        if (completableState is CompletableItemState.Ended) {
            ((item.subtaskSnapshots
                .filterIsInstance<ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask>()
                .getOfIdOrNull(subtask))?.state
                    == CompletableItemState.Ended.Completed)

        } else false
    }
}

/**
 * Only Regular reminders and calendar sessions can be linked to an external calendar. Every other
 * type returns null.
 */
val ScheduledItem.googleCalendarId: String?
    get() {
        if (this is ScheduledItem.Planner.Reminder.Regular) {
            return onExternalCalendarData?.calendarId
        } else if (this is ScheduledItem.Planner.CalendarSession) {
            return onExternalCalendarData?.calendarId
        }
        return null
    }
val ScheduledItem.googleCalendarDateSchedulerId: String?
    get() = googleCalendarId?.let {
        SchedulerFactory.idForExternalCalendar(it)
    }

/**
 * The non-null assertion relies on rangeEnd being derived from this same date, which requires
 * span.getEndDateOrInfinite to return a value for any non-null date.
 */
val ScheduledItem.dateRange: DateRange?
    get() = date?.let { DateRange(it, rangeEnd!!) }

/**
 * A backlog item's range comes from its target for the given week start. A backlog item without a
 * target has no range.
 */
fun ScheduledItem.getDateRangeIncludingBacklogTarget(weekStart: WeekDay): DateRange? = when (val s = schedulingDate) {
    is SchedulingDate.Backlog -> s.target?.range(weekStart)
    else -> dateRange
}
val ScheduledItem.rangeEnd: DateTimeDate?
    get() = date?.let { span.getEndDateOrInfinite(it) }

fun ScheduledItem.isValidDateAfterSkippedDateOfUntilDoneSpan(date: DateTimeDate): Boolean {
    return skippingDates.any { it.isRightAfter(date) } && !skippingDates.contains(date)
}

val ScheduledItem.completableStateOrNull: CompletableItemState?
    get() = when (this) {
        is ScheduledItem.Planner.Reminder -> completableState
        is ScheduledItem.Planner.CalendarSession -> completableState
        else -> null
    }

val ScheduledItem.subtasks: List<ScheduledItemSubtask>
    get() = when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> this.subtasks
        is ScheduledItem.Planner.CalendarSession -> this.subtasks
        else -> emptyList()
    }

val ScheduledItem.subtaskSnapshots: List<ScheduledItemSubtaskSnapshot>
    get() = when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> this.subtaskSnapshots
        is ScheduledItem.Planner.CalendarSession -> this.subtaskSnapshots
        else -> emptyList()
    }

/**
 * A Tracker always yields exactly one ExactTime reminder built from its own id and time.
 */
val ScheduledItem.reminderTimesOrEmpty: List<TaskReminder> get() = when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> this.reminderTimes
        is ScheduledItem.Planner.Reminder.HabitRecord -> emptyList()
        is ScheduledItem.Planner.CalendarSession -> this.reminderTimes
        is ScheduledItem.DayTheme -> emptyList()
        is ScheduledItem.Planner.PinnedItem -> emptyList()
        is ScheduledItem.Tracker -> listOf(TaskReminder.ExactTime(this.id, 0, time))
    }

val ScheduledItem.priorityOrNull: Priority? get() = when (this) {
    is ScheduledItem.Planner.Reminder -> priority
    is ScheduledItem.Planner.CalendarSession -> priority
    is ScheduledItem.DayTheme -> null
    is ScheduledItem.Planner.PinnedItem -> null
    is ScheduledItem.Tracker -> null
}

val ScheduledItem.Planner.Reminder.HabitRecord.successSlotCount get() = slots.count { it is HabitRecordSlotState.Done }

val KeyPlannerItem.viewingUrl: String? get() = onExternalCalendarData?.getViewableUrl()

/**
 * The result is cast back to KeyPlannerItem, so the factory must return the same kind of planner
 * item it was given.
 */
fun KeyPlannerItem.withNeedUpdateToExternalCalendarFlag(needUpdate: Boolean, encryption: Boolean): KeyPlannerItem =
    ScheduledItemFactory.update(asPlannerItem, encryption) {
        (this as ScheduledItemData).needUpdateToExternalCalendar = needUpdate
    } as KeyPlannerItem

/**
 * Every KeyPlannerItem has to be a ScheduledItem.Planner, otherwise this cast throws.
 */
val KeyPlannerItem.asPlannerItem: ScheduledItem.Planner get() = this as ScheduledItem.Planner

val KeyPlannerItem.scheduler: String? get() = asPlannerItem.instanceInfo?.scheduler

/**
 * The when has no else branch, so CalendarSession and Reminder.Regular must be the only
 * KeyPlannerItem kinds; adding another makes this stop compiling.
 */
inline fun <T> KeyPlannerItem.runCases(
    calendarSession: (ScheduledItem.Planner.CalendarSession) -> T,
    reminder: (ScheduledItem.Planner.Reminder.Regular) -> T
): T {
    return when (this) {
        is ScheduledItem.Planner.CalendarSession -> calendarSession(this)
        is ScheduledItem.Planner.Reminder.Regular -> reminder(this)
    }
}

fun ScheduledItem.getNoteOrNull(): RichContent? {
    return when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> this.note
        is ScheduledItem.Planner.CalendarSession -> this.note
        else -> null
    }
}

fun ScheduledItem.getCommentOrNull(): RichContent? {
    return when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> null
        is ScheduledItem.Planner.CalendarSession -> this.comment
        else -> null
    }
}

/**
 * A Reminder is completable only when it carries a completable state, while a CalendarSession
 * always is.
 */
val ScheduledItem.completable: Boolean
    get() = when(this) {
        is ScheduledItem.Planner.Reminder -> this.completableState != null
        is ScheduledItem.Planner.CalendarSession -> true
        is ScheduledItem.Planner.PinnedItem -> false
        is ScheduledItem.DayTheme -> false
        is ScheduledItem.Tracker -> false
    }

/**
 * A doneUpTo equal to uiDate counts as done, so the item is no longer due on that date.
 */
fun ScheduledItem.isOnDueForDate(uiDate: DateTimeDate): Boolean {
    return completableStateOrNull == CompletableItemState.OnDue && (doneUpTo == null || doneUpTo!! < uiDate)
}
