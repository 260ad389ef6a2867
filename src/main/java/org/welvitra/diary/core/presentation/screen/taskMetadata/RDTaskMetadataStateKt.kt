/*
 * Converts the task metadata view state into render data, using their own converters for time
 * spent and each session, then copies the shared render flags and notification onto the result.
 */
package org.welvitra.diary.core.presentation.screen.taskMetadata

import presentation.communication.renderData.RDInAppNotification
import presentation.communication.renderData.toRD
import org.welvitra.diary.core.presentation.communication.renderData.toRDUIScheduledDateItemCalendarSession

fun TaskMetadataViewState.toRD(): RDTaskMetadataState {
    return RDTaskMetadataState(
        timeSpent = timeSpent?.toRD(),
        sessionsCount = sessionsCount,
        sessions = sessions?.map { it.toRDUIScheduledDateItemCalendarSession() }
    ).apply {
        renderContent = toRenderContent
        // Inside apply these names refer to the render data's own fields, so the view state's
        // values need the qualified receiver.
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }

}
