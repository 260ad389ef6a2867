/*
 * Holds one day's plan as serializable render data: a single all-day plan plus a list of blocks.
 * The extension properties build flat item lists by joining the all-day plan's list with each
 * block's list, in block order. allBlockPlans places the all-day plan among the blocks.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.ui.DayCalendar

@Serializable
data class RDDayCalendar(
    val allDay: RDDayBlockPlan.AllDay,
    val blocks: List<RDDayBlockPlan.Block>,
    val allDayIndex: Int,
)

fun DayCalendar.toRD() = RDDayCalendar(
    allDay = allDay.toRDAllDay(),
    blocks = blocks.map {
        it.toRDBlock()
    },
    allDayIndex = allDayIndex
)

/**
 * Each getter builds a new list on every access; nothing is cached.
 */
val RDDayCalendar.allTodayOnDueSessions: List<RDUIScheduledItem.Planner.CalendarSession> get() = allDay.todayOnDueSessions + blocks.flatMap { it.todayOnDueSessions }

val RDDayCalendar.allSessions: List<RDUIScheduledItem.Planner.CalendarSession> get() = allDay.sessions + blocks.flatMap { it.sessions }

val RDDayCalendar.allReminders: List<RDUIScheduledItem.Planner.Reminder> get() = allDay.reminders + blocks.flatMap { it.reminders }

val RDDayCalendar.allPinnedItems: List<RDUIScheduledItem.Planner.PinnedItem> get() = allDay.pinnedItems + blocks.flatMap { it.pinnedItems }

/**
 * The order is sessions, then reminders, then pinned items, with all-day entries first within each
 * group.
 */
val RDDayCalendar.allPlannerItems: List<RDUIScheduledItem.Planner> get() = allSessions + allReminders + allPinnedItems

val RDDayCalendar.allHabitReminders: List<RDUIScheduledItem.Planner.Reminder.HabitRecord> get() = allDay.reminders.filterIsInstance<RDUIScheduledItem.Planner.Reminder.HabitRecord>() + blocks.flatMap { it.reminders.filterIsInstance<RDUIScheduledItem.Planner.Reminder.HabitRecord>() }

// The all-day plan is inserted among the blocks at its index, clamped to the valid range
val RDDayCalendar.allBlockPlans: List<RDDayBlockPlan>
    get() {
        // With 3 blocks and allDayIndex 5, the index becomes 3, so the all-day plan goes last. A
        // negative index puts it first. The copy leaves blocks unchanged.
        return (blocks.toMutableList() as MutableList<RDDayBlockPlan>).apply { add(allDayIndex.coerceIn(0..blocks.size), allDay) }
    }
