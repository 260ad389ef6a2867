/*
 * Turns the screen's view state into render data, converting each nested value with toRD and
 * keeping null fields null.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import presentation.communication.renderData.toRD

fun UpcomingKeyPlannerItemsViewState.toRD(): RDUpcomingKeyPlannerItemsState {
    return RDUpcomingKeyPlannerItemsState(
        keyPlannerItems = keyPlannerItems?.map { it.toRD() },
        filter = filter?.toRD(),
        includeBacklog = includeBacklog,
        range = range?.toRD(),
        priority = priority?.map { it.toRD() },
    ).also {
        // Rendering flags are not constructor parameters, so they are set after construction;
        // renderContent takes its value from toRenderContent.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
