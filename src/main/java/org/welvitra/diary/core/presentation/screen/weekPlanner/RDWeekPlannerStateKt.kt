/*
 * Converts the week planner view state into its render data by mapping week and plan through their
 * own toRD, then copying the shared render flags.
 */
package org.welvitra.diary.core.presentation.screen.weekPlanner

import presentation.communication.renderData.toRD

fun WeekPlannerViewState.toRD(): RDWeekPlannerState {
    return RDWeekPlannerState(
        week = week.toRD(),
        weekPlan = plan?.toRD()
    ).apply {
        renderContent = toRenderContent
        // The this@toRD label selects the view state, since plain names inside apply would refer
        // to the render state's own fields.
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
