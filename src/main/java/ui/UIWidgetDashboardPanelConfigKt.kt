/*
 * Converts widget dashboard panel configs between the core form and the UI form; the UI direction
 * suspends and passes repositories to the nested conversions.
 */
@file:JvmName("UIWidgetDashboardPanelConfigKt")

package ui

import component.widget.content.WidgetDashboardPanelConfig

import entity.support.ui.toUI

import org.welvitra.diary.core.data.Repositories

import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD

suspend fun WidgetDashboardPanelConfig.toUI(repositories: Repositories): UIWidgetDashboardPanelConfig {
    // Each variant keeps its id and converts only its nested payload.
    return when (this) {
        is WidgetDashboardPanelConfig.FromEmbeddingParent -> UIWidgetDashboardPanelConfig.FromEmbeddingParent(
            embeddingParent.toUI(repositories),
            id
        )
        is WidgetDashboardPanelConfig.Custom -> UIWidgetDashboardPanelConfig.Custom(
            id,
            panel.toUI(repositories)
        )
    }
}

fun UIWidgetDashboardPanelConfig.toCore(): WidgetDashboardPanelConfig {
    // Goes through the render-data form first, then to core.
    return toRD().toCore()
}
