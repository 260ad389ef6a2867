/*
 * Describes a dashboard panel either by an embedding parent with an id, or by an id with explicit
 * panel configs.
 */
package ui

import entity.support.ui.UIPanelConfigs

sealed class UIWidgetDashboardPanelConfig {
    data class FromEmbeddingParent(val embeddingParent: UIEmbeddingParent, val id: String): UIWidgetDashboardPanelConfig()
    data class Custom(val id: String, val panel: UIPanelConfigs): UIWidgetDashboardPanelConfig()
}
