package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIAppWidget {

    abstract val widgetId: String
    abstract val backgroundColor: RDColor?
    abstract val opacity: RDPercentage?

    /**
     * Today widget: the widget id, an optional organizer filter, the dashboard panels,
     * a background colour and an opacity.
     */
    @Serializable
    data class Today(
        override val widgetId: String,
        val filter: RDUIOrganizerFilter? = null,
        val dashboardPanels: List<RDUIWidgetDashboardPanelConfig> = emptyList(),
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()
}
