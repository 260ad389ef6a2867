/*
 * Converts dashboard panel configs from an embedding parent to UI panels concurrently, starting
 * one async child per panel in the caller's scope.
 */
package org.welvitra.diary.feature.widget

import component.widget.content.WidgetDashboardPanelConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ui.UIWidgetDashboardPanelConfig
import ui.toUI

private suspend fun CoroutineScope.getDashboardUiPanels(
    panels: List<WidgetDashboardPanelConfig.FromEmbeddingParent>,
    parent: WidgetUseCase.GetDashboardPanelConfigsFromEmbeddingParent,
): List<UIWidgetDashboardPanelConfig> =
    panels.map { panel -> async { panel.toUI(parent.repositories) } }.awaitAll()
