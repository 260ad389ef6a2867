/*
 * Builds an RDPlanningState from a PlanningViewState, always setting placeHolder true and copying
 * the base render and progress flags onto it.
 */
package org.welvitra.diary.core.presentation.screen.planning

import presentation.communication.renderData.toRD as toRDInAppNotification

fun PlanningViewState.toRD(): RDPlanningState {
    return RDPlanningState(
        placeHolder = true,
    ).also { rd ->
        rd.renderContent = toRenderContent
        rd.finished = finished
        rd.progressIndicatorShown = progressIndicatorShown
        rd.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // A null notification stays null; otherwise the aliased renderData toRD converts it.
        rd.showInAppNotification = showInAppNotification?.toRDInAppNotification()
    }
}
