/*
 * Converts view state into render data by building RDAllTasksState and then copying the shared
 * base-state fields onto it.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import presentation.communication.renderData.toRD

fun AllTasksViewState.toRD(): RDAllTasksState {
    return RDAllTasksState(
        placeHolding = true
    ).also {
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // Stays null when no notification is pending.
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
