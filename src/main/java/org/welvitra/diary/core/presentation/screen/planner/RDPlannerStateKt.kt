/*
 * Copies planner view state into render data: the placeholder flag is set to true, the shared
 * fields are copied after construction, and a notification is converted only when present.
 */
package org.welvitra.diary.core.presentation.screen.planner

import presentation.communication.renderData.toRD

fun PlannerViewState.toRD(): RDPlannerState = RDPlannerState(
            placeHolder = true
        ).also {
            it.renderContent = toRenderContent
            it.finished = finished
            it.progressIndicatorShown = progressIndicatorShown
            it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
            it.showInAppNotification = showInAppNotification?.toRD()
        }
