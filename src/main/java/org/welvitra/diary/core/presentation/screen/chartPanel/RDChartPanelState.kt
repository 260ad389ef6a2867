/*
 * Render-data snapshot of the chart panel, where chart results and UI configs stay null until
 * loaded.
 */
package org.welvitra.diary.core.presentation.screen.chartPanel

import presentation.communication.renderData.RDLoadChartResult
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIPanelConfigs

data class RDChartPanelState(
        val chartResults: List<RDLoadChartResult>?,
        val uiConfigs: RDUIPanelConfigs.Chart?
): RDState()
