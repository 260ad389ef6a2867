/*
 * Builds an RDMonthPlannerState from the view state by converting the month and the optional plan
 * with their own toRD functions.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import presentation.communication.renderData.toRD

fun MonthPlannerViewState.toRD(): RDMonthPlannerState {
    val state = RDMonthPlannerState(
        month.toRD(),
        plan?.toRD()
    )
    // These values are not constructor parameters, so they are assigned after construction; the
    // view state's toRenderContent is stored as renderContent.
    state.renderContent = toRenderContent
    state.finished = finished
    state.progressIndicatorShown = progressIndicatorShown
    state.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    state.showInAppNotification = showInAppNotification?.toRD()
    return state
}
