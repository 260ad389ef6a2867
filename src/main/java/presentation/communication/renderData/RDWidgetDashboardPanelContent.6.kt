package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serialized with a type discriminator naming the subclass, so renaming or moving a subclass
 * changes the encoded data.
 */
@Serializable
sealed class RDWidgetDashboardPanelContent {
    abstract val configs: RDUIPanelConfigs
    abstract val embedding: String?

    @Serializable
    data class People(
        override val configs: RDUIPanelConfigs,
        val people: List<RDUIPerson>,
        override val embedding: String? = null
    ) : RDWidgetDashboardPanelContent()

    @Serializable
    data class PinnedItems(
        override val configs: RDUIPanelConfigs,
        val items: List<RDUIMention>,
        override val embedding: String? = null
    ) : RDWidgetDashboardPanelContent()
}
