package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Content of a dashboard panel.
 *
 * Two shapes:
 * - [Areas] — a panel holding a list of [RDUIArea]s.
 * - [Backlog] — a panel holding a list of [RDUIScheduledItem.Planner] items.
 *
 * Both shapes carry their own [RDUIPanelConfigs] and an optional [embedding].
 */
@Serializable
abstract class RDWidgetDashboardPanelContent {

    /**
     * Required in both shapes with no default, so decoding fails when configs is absent.
     */
    abstract val configs: RDUIPanelConfigs
    /**
     * Both shapes default this to null, so serialized input without an embedding field still
     * decodes.
     */
    abstract val embedding: String?

    @Serializable
    data class Backlog(
        override val configs: RDUIPanelConfigs,
        val items: List<RDUIScheduledItem.Planner>,
        override val embedding: String? = null
    ) : RDWidgetDashboardPanelContent()

    @Serializable
    data class Areas(
        override val configs: RDUIPanelConfigs,
        val areas: List<RDUIArea>,
        override val embedding: String? = null
    ) : RDWidgetDashboardPanelContent()
}
