/*
 * Identifies a dashboard panel either through an embedding parent or through explicit panel
 * configs, and each form carries the id that HasId requires.
 */
package component.widget.content

import entity.HasId
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.PanelConfigs

sealed class WidgetDashboardPanelConfig: HasId {
    data class FromEmbeddingParent(val embeddingParent: EmbeddingParent, override val id: String): WidgetDashboardPanelConfig()
    data class Custom(override val id: String, val panel: PanelConfigs): WidgetDashboardPanelConfig()
}
