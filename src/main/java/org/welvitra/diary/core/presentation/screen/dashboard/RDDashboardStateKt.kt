/*
 * Converts DashboardViewState to RDDashboardState, mapping each panel and keeping a null panel
 * list null.
 */
package org.welvitra.diary.core.presentation.screen.dashboard

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbeddingPanel

fun DashboardViewState.toRD(): RDDashboardState {
    return RDDashboardState(
        panels = this.panels?.map { it.toRDUIEmbeddingPanel() }
    ).also {
        // renderContent is taken from toRenderContent; the remaining base flags copy across
        // unchanged.
        it.renderContent = this.toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        it.showInAppNotification = this.showInAppNotification?.toRD()
    }
}
