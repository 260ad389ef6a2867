package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Each subclass is tagged by its serial name, so renaming or moving one breaks decoding existing
 * payloads.
 */
@Serializable
sealed class RDWidgetDashboardPanelContent {
    @Serializable
    data class Collection(
        override val configs: RDUIPanelConfigs,
        val items: List<RDUIEmbedding.CollectionItem>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

    @Serializable
    data class Files(
        override val configs: RDUIPanelConfigs,
        val content: RDFileManagerContent,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()
}
