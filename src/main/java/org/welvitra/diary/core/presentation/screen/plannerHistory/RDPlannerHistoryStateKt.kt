/*
 * Converts the view state into an RDPlannerHistoryState by mapping each history item and type to
 * its render-data form. It then copies the inherited render, finished, progress-indicator and
 * notification fields onto the result inside also.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIPlannerItem

fun PlannerHistoryViewState.toRD() = RDPlannerHistoryState(
        history.map { it.toRDUIPlannerItem() },
        isLoading,
        limit,
        types?.map { it.toRD() },
        hasMore
).also {
    it.renderContent = toRenderContent

    it.finished = finished

    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged

    it.showInAppNotification = showInAppNotification?.toRD()
}
