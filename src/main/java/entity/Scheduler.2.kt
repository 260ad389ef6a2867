package entity

import component.auth.SignInProvider
import entity.support.ScheduledItemSubtaskInfo
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.habit.linkedSubtaskId
import value.ScheduledItemInfo
import value.provider
import value.SchedulingSpan

/**
 * Any role other than Writer or Owner, including ones added later, counts as read-only.
 */
val Scheduler.ExternalCalendar.isReadOnly
    get() = itemInfo.calendarAccessRole != ExternalCalendarAccessRole.Writer && itemInfo.calendarAccessRole != ExternalCalendarAccessRole.Owner

val Scheduler.ExternalCalendar.provider: SignInProvider
    get() = itemInfo.provider

val Scheduler.isMultipleTimeframes
    get() = this.state is AutoSchedulingState.MultipleTimeframes

val Scheduler.itemSpan: SchedulingSpan
    get() = itemInfo.span

val Scheduler.isItemTypeSessionOrRegularReminder
    get() = itemInfo is ScheduledItemInfo.Planner.CalendarSession || itemInfo is ScheduledItemInfo.Planner.Reminder.Regular

/**
 * Only habit records carry linked subtasks; slots whose binding yields no id are dropped.
 */
fun Scheduler.linkedSubtaskIds(): List<String> {
    return when (val itemInfo = itemInfo) {
        is ScheduledItemInfo.Planner.Reminder.HabitRecord -> itemInfo.slots.mapNotNull { it.subtaskBinding.linkedSubtaskId() }
        is ScheduledItemInfo.Planner.Reminder.Regular,
        is ScheduledItemInfo.Planner.CalendarSession,
        is ScheduledItemInfo.Planner.PinnedItem,
        is ScheduledItemInfo.Planner.ExternalCalendar,
        is ScheduledItemInfo.Tracker,
        is ScheduledItemInfo.DayTheme -> emptyList()
    }
}

/**
 * Unlike linkedSubtaskIds, sessions and regular reminders also count here, but only their
 * SubtaskNode entries; other subtask info kinds are skipped.
 */
fun Scheduler.referencedSubtaskIds(): List<String> {
    return when (val itemInfo = itemInfo) {
        is ScheduledItemInfo.Planner.Reminder.HabitRecord -> itemInfo.slots.mapNotNull { it.subtaskBinding.linkedSubtaskId() }
        is ScheduledItemInfo.Planner.CalendarSession -> itemInfo.subtasks.filterIsInstance<ScheduledItemSubtaskInfo.SubtaskNode>().map { it.id }
        is ScheduledItemInfo.Planner.Reminder.Regular -> itemInfo.subtasks.filterIsInstance<ScheduledItemSubtaskInfo.SubtaskNode>().map { it.id }
        is ScheduledItemInfo.Planner.PinnedItem,
        is ScheduledItemInfo.Planner.ExternalCalendar,
        is ScheduledItemInfo.Tracker,
        is ScheduledItemInfo.DayTheme -> emptyList()
    }
}

/**
 * This has no else branch, so a new Scheduler subtype must be classified here before it compiles.
 */
val Scheduler.isDuplicable
    get() = when (this) {
        is Scheduler.Reminder -> true
        is Scheduler.CalendarSession -> true
        is Scheduler.PinnedItem -> true
        is Scheduler.ExternalCalendar -> false
        is Scheduler.Tracker -> false
        is Scheduler.DayTheme -> false
    }
