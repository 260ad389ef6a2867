/*
 * Defines the serializable, sealed set of dashboard panel configurations: one variant wraps an
 * embedding parent, the other a custom panel config.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIWidgetDashboardPanelConfig {
    /**
     * Each variant must supply this id, so code can read it without checking the subtype.
     */
    abstract val id: String

    @Serializable
    data class FromEmbeddingParent(
        val embeddingParent: RDUIEmbeddingParent,
        override val id: String
    ) : RDUIWidgetDashboardPanelConfig()

    @Serializable
    data class Custom(
        override val id: String,
        val panel: RDUIPanelConfigs
    ) : RDUIWidgetDashboardPanelConfig()
}
