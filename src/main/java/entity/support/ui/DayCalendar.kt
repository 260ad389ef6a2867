/*
 * Flattens one day's all-day plan and its time blocks into combined lists of sessions, reminders,
 * pinned items and plans; every list places the all-day entries before each block's, in block
 * order.
 */
package entity.support.ui

data class DayCalendar(
        val allDay: DayBlockPlan.AllDay,
        val blocks: List<DayBlockPlan.Block>,
        val allDayIndex: Int,
)

// DAY STUFF

/**
 * Today's on-due sessions of the all-day plan, followed by those of each block.
 */
val DayCalendar.allTodayOnDueSessions: List<UIScheduledItem.Planner.CalendarSession>
    get() = this.allDay.todayOnDueSessions + this.blocks.flatMap { it.todayOnDueSessions }

val DayCalendar.allSessions: List<UIScheduledItem.Planner.CalendarSession>
    get() = this.allDay.sessions + this.blocks.flatMap { it.sessions }

val DayCalendar.allReminders: List<UIScheduledItem.Planner.Reminder>
    get() = this.allDay.reminders + this.blocks.flatMap { it.reminders }

val DayCalendar.allPinnedItems: List<UIScheduledItem.Planner.PinnedItem>
    get() = this.allDay.pinnedItems + this.blocks.flatMap { it.pinnedItems }

/**
 * Grouped by kind rather than by plan: every session first, then every reminder, then every pinned
 * item.
 */
val DayCalendar.allPlannerItems: List<UIScheduledItem.Planner>
    get() = this.allSessions + this.allReminders + this.allPinnedItems

/**
 * Keeps only habit-record reminders, the all-day plan's before the blocks'.
 */
val DayCalendar.allHabitReminders: List<UIScheduledItem.Planner.Reminder.HabitRecord>
    get() = this.allDay.reminders
        .filterIsInstance<UIScheduledItem.Planner.Reminder.HabitRecord>() +
        this.blocks
            .flatMap {
                it.reminders.filterIsInstance<UIScheduledItem.Planner.Reminder.HabitRecord>()
            }

/**
 * The all-day plan is always element zero; with no blocks the list holds just that one plan.
 */
val DayCalendar.allBlockPlans: List<DayBlockPlan>
    get() = listOf(this.allDay) + this.blocks
