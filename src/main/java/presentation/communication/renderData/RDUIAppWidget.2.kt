package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIAppWidget {

    abstract val widgetId: String
    /**
     * Styling is optional: Goals defaults both fields to null when they are absent from input.
     */
    abstract val backgroundColor: RDColor?
    abstract val opacity: RDPercentage?

    @Serializable
    data class Goals(
        override val widgetId: String,
        val title: String? = null,
        val organizerFilter: RDUIOrganizerFilter? = null,
        val typeFilter: List<RDObjectiveType>? = null,
        val stateFilter: List<RDGoalStateFilterOption>? = null,
        val dueDateRange: RDDynamicRange.Future? = null,
        val sort: RDObjectiveSort = RDObjectiveSort.Default,
        val limit: Int = 10,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null
    ) : RDUIAppWidget()

}
