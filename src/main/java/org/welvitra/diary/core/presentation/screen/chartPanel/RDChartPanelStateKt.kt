/*
 * Converts the chart panel view state into render data by mapping its chart results and UI
 * configs, then copying the base render flags and notification onto the new object.
 */
@file:JvmName("RDChartPanelStateKt")

package org.welvitra.diary.core.presentation.screen.chartPanel

import presentation.communication.renderData.RDUIPanelConfigs
import presentation.communication.renderData.toRD

fun ChartPanelViewState.toRD() = RDChartPanelState(
        chartResults?.map { it.toRD() },
        uiConfigs?.toRD() as RDUIPanelConfigs.Chart?,
).also {
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
