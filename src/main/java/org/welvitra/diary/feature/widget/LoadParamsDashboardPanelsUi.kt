/*
 * Converts dashboard panel configs to UI panels concurrently, starting one async child per panel
 * in the caller's scope.
 */
package org.welvitra.diary.feature.widget

import component.widget.content.WidgetDashboardPanelConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ui.UIWidgetDashboardPanelConfig
import ui.toUI

private suspend fun CoroutineScope.loadParamsDashboardPanelsUi(
    panels: List<WidgetDashboardPanelConfig>,
    params: WidgetUseCase.LoadParams,
): List<UIWidgetDashboardPanelConfig> =
    panels.map { config -> async { config.toUI(params.repositories) } }.awaitAll()
