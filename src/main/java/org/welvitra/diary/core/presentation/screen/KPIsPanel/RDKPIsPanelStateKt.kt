/*
 * Converts a KPIs panel view state into render data, mapping snapshots, configs and notification
 * through their own toRD, then copying the render flags.
 */
@file:JvmName("RDKPIsPanelStateKt")

package org.welvitra.diary.core.presentation.screen.KPIsPanel

import presentation.communication.renderData.RDUIPanelConfigs
import presentation.communication.renderData.toRD

fun KPIsPanelViewState.toRD(): RDKPIsPanelState = RDKPIsPanelState(
        snapshots = snapshots?.map { it.toRD() },
        uiConfigs = uiConfigs?.toRD() as RDUIPanelConfigs.KPIs?,
).apply {
    renderContent = toRenderContent
    // Inside apply, this is the new render state, so the source view state must be named
    // explicitly.
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
