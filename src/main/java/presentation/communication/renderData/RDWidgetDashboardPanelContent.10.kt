package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Panel content for dashboard widgets. Each content type keeps a panel config,
// a typed list and an optional embedding string.
@Serializable
sealed class RDWidgetDashboardPanelContent {
    abstract val configs: RDUIPanelConfigs
    /**
     * Every subtype defaults this to null, so input without the field still decodes.
     */
    abstract val embedding: String?

    @Serializable
    data class Trackers(
        override val configs: RDUIPanelConfigs,
        val trackers: List<RDUITracker>,
        override val embedding: String? = null,
    ): RDWidgetDashboardPanelContent()

    @Serializable
    data class UpcomingKeyPlannerItems(
        override val configs: RDUIPanelConfigs,
        val plannerItems: List<RDUIScheduledItem.Planner>,
        override val embedding: String? = null
    ): RDWidgetDashboardPanelContent()
}
