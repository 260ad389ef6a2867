package operation.dateScheduler

import entity.DayThemeInfo
import entity.support.ui.DayBlockPlan
import entity.support.ui.UIScheduledDateItem

/**
 * allBlocks builds a new list on every read. A negative allDayIndex makes it throw
 * IndexOutOfBoundsException.
 */
data class TodayPlanningInfo(
        val themes: List<DayThemeInfo>,
        val allDay: DayBlockPlan.AllDay,
        val blocks: List<DayBlockPlan.Block>,
        val reminders: List<UIScheduledDateItem.Reminder>,
        val allDayIndex: Int
){
    // The all-day entry is inserted among the blocks at its index, clamped to the end
    val allBlocks: List<DayBlockPlan> get() = blocks.toMutableList<DayBlockPlan>().apply { add(minOf(allDayIndex, blocks.size), allDay) }
}
