package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIAppWidget {
    abstract val widgetId: String
    abstract val backgroundColor: RDColor?
    abstract val opacity: RDPercentage?

    @Serializable
    data class Dashboard(
        override val widgetId: String,
        val title: String? = null,
        val panels: List<RDUIWidgetDashboardPanelConfig>,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null
    ) : RDUIAppWidget()

    /**
     * Fields with defaults may be absent when decoding; a missing limit becomes 10.
     */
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
