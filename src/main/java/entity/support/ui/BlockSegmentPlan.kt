/*
 * Pairs one day-block segment with the calendar sessions planned inside it.
 */
package entity.support.ui

data class BlockSegmentPlan(
    val segment: DayBlockSegment,
    val sessions: List<UIScheduledItem.Planner.CalendarSession>,
)
