/*
 * Converts the rescheduling view state into its render data by converting each date key and block
 * of the map, then copying the shared render fields onto the result.
 */
package org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions

import presentation.communication.renderData.toRD

fun RescheduleCalendarSessionsViewState.toRD(): RDRescheduleCalendarSessionsState {
    return RDRescheduleCalendarSessionsState(
        dateMap = dateMap
            ?.mapKeys { (date, _) -> date.toRD() }
            ?.mapValues { (_, blocks) -> blocks.map { block -> block.toRD() } }
    ).also {
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
