package entity.support.ui

/**
 * Block derives the base sessions list once, at construction; copy() with changed segments
 * rebuilds it, since copy calls the constructor.
 */
sealed class DayBlockPlan(
    open val sessions: List<UIScheduledItem.Planner.CalendarSession>,
    open val reminders: List<UIScheduledItem.Planner.Reminder>,
    open val pinnedItems: List<UIScheduledItem.Planner.PinnedItem>,
) {
    /**
     * Holds its sessions directly; an all-day plan has no segments.
     */
    data class AllDay(
        override val sessions: List<UIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<UIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<UIScheduledItem.Planner.PinnedItem>,
    ) : DayBlockPlan(sessions, reminders, pinnedItems)

    // All sessions of a block are the unsegmented ones followed by those of each segment.
    data class Block(
        val block: UIDayBlock,
        val notSegmentedSessions: List<UIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<UIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<UIScheduledItem.Planner.PinnedItem>,
        val segments: List<BlockSegmentPlan>,
    ) : DayBlockPlan(notSegmentedSessions + segments.flatMap { it.sessions }, reminders, pinnedItems)
}
