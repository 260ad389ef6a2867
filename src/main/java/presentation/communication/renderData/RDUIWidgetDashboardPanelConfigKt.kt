/*
 * Converts dashboard panel configs from the UI type into the RD form, and from the RD form into
 * the core WidgetDashboardPanelConfig. Each variant maps to its same-named counterpart, keeps its
 * id unchanged, and converts its nested value through that value's own toRD or toCore extension.
 */
@file:JvmName("RDUIWidgetDashboardPanelConfigKt")

package presentation.communication.renderData

import component.widget.content.WidgetDashboardPanelConfig
import ui.UIWidgetDashboardPanelConfig

fun UIWidgetDashboardPanelConfig.toRD(): RDUIWidgetDashboardPanelConfig {
    return when (this) {
        is UIWidgetDashboardPanelConfig.FromEmbeddingParent -> RDUIWidgetDashboardPanelConfig.FromEmbeddingParent(
            embeddingParent = this.embeddingParent.toRD(),
            id = this.id
        )

        is UIWidgetDashboardPanelConfig.Custom -> RDUIWidgetDashboardPanelConfig.Custom(
            id = this.id, panel = this.panel.toRD()
        )
    }
}

fun RDUIWidgetDashboardPanelConfig.toCore(): WidgetDashboardPanelConfig {
    // RDUIWidgetDashboardPanelConfig is sealed, so this when needs no else branch, and adding a
    // variant breaks compilation until it gets a branch here.
    return when (this) {
        is RDUIWidgetDashboardPanelConfig.FromEmbeddingParent -> WidgetDashboardPanelConfig.FromEmbeddingParent(
            embeddingParent = this.embeddingParent.toCore(),
            id = this.id
        )

        is RDUIWidgetDashboardPanelConfig.Custom -> WidgetDashboardPanelConfig.Custom(
            id = this.id, panel = this.panel.toCore()
        )
    }
}
