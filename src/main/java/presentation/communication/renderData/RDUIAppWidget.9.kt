package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed subclasses are encoded with a type discriminator holding their serial name, so renaming
 * or moving ThisWeek changes the serialized form.
 */
@Serializable
sealed class RDUIAppWidget {
    abstract val widgetId: String

    abstract val backgroundColor: RDColor?
    abstract val opacity: RDPercentage?

    @Serializable
    data class ThisWeek(
        override val widgetId: String,
        val filter: RDUIOrganizerFilter? = null,
        val priorities: List<RDPriority>? = null,
        val types: List<RDScheduledItemType.Planner>? = null,
        val excludedBlocks: List<RDUIBlockFilter>? = null,
        val hideToday: Boolean = true,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()

}
