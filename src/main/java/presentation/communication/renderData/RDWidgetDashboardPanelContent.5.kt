package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serialized polymorphically with each subclass's qualified name as discriminator; renaming or
 * moving a subclass changes the encoded data.
 */
@Serializable
sealed class RDWidgetDashboardPanelContent {

    abstract val configs: RDUIPanelConfigs
    abstract val embedding: String?

    @Serializable
    data class KPIs(
        override val configs: RDUIPanelConfigs,
        val kpis: List<RDUICompletableItemKPISnapshot>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()
    @Serializable
    data class Notes(
        override val configs: RDUIPanelConfigs,
        val notes: List<RDUINote>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()
}
