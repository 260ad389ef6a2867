package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded under their qualified name, so renaming or moving one breaks previously
 * encoded data.
 */
@Serializable
sealed class RDDayBlockPlan {
    /**
     * Shared by both cases, so readable without matching on the variant.
     */
    abstract val reminders: List<RDUIScheduledItem.Planner.Reminder>
    abstract val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>

    @Serializable
    data class Block(
        val block: RDUIDayBlock,
        val notSegmentedSessions : List<RDUIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<RDUIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>,
        val segments: List<RDBlockSegmentPlan>,
    ) : RDDayBlockPlan()

    @Serializable
    data class AllDay(
        val sessions: List<RDUIScheduledItem.Planner.CalendarSession>,
        override val reminders: List<RDUIScheduledItem.Planner.Reminder>,
        override val pinnedItems: List<RDUIScheduledItem.Planner.PinnedItem>
    ) : RDDayBlockPlan()
}
