package presentation.communication.renderData

import kotlinx.serialization.Serializable

// This file shows part of the class RDWidgetDashboardPanelContent: the TodayHabits variant with its
// planner lists and optional embedding.
// Members used here but declared in other parts of the class:
//   abstract val configs: RDUIPanelConfigs
//   abstract val embedding: String?
@Serializable
sealed class RDWidgetDashboardPanelContent {
    /**
     * Both planner lists must be present when decoding, while embedding defaults to null, so input
     * without that field still decodes.
     */
    @Serializable
    data class TodayHabits(override val configs: RDUIPanelConfigs,
        val scheduled: List<RDUIScheduledItem.Planner>,
        val notScheduled: List<RDUIScheduledItem.Planner>,
        override val embedding: String? = null) : RDWidgetDashboardPanelContent()
}
