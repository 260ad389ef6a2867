package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Content shown in a dashboard widget panel; every variant carries its panel configs and an optional embedding.
@Serializable
sealed class RDWidgetDashboardPanelContent {
    /**
     * Declared here so callers read configs without matching on the variant.
     */
    abstract val configs: RDUIPanelConfigs
    /**
     * Null means no embedding; Activities leaves it null unless one is passed.
     */
    abstract val embedding: String?

    @Serializable
    data class Activities(
        override val configs: RDUIPanelConfigs,
        val activities: List<RDUIActivity>,
        override val embedding: String? = null
    ) : RDWidgetDashboardPanelContent()

}
