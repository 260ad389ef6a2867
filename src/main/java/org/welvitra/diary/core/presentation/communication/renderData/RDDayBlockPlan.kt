package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The plan of one day block: its calendar sessions (for a block, those outside any segment and the
 * segments' own), reminders and pinned items.
 */
sealed class RDDayBlockPlan(open val reminders: List<RDUIScheduledItem.Planner.Reminder>,
                            open val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>) {
    data class AllDay(val sessions: List<RDUIScheduledItem.Planner.CalendarSession>,
                      override val reminders: List<RDUIScheduledItem.Planner.Reminder>,
                      override val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>): RDDayBlockPlan(reminders, pinnedItems)
    data class Block(val block: RDUIDayBlock,
                     val notSegmentedSessions: List<RDUIScheduledItem.Planner.CalendarSession>,
                     override val reminders: List<RDUIScheduledItem.Planner.Reminder>,
                     override val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>,
                     val segments: List<RDBlockSegmentPlan>): RDDayBlockPlan(reminders, pinnedItems)
}
