package entity.support.ui

/**
 * The all-day plan is held apart from the timed blocks.
 */
data class DayCalendar(
        val allDay: DayBlockPlan.AllDay,
        val blocks: List<DayBlockPlan.Block>,
        val allDayIndex: Int,
)
