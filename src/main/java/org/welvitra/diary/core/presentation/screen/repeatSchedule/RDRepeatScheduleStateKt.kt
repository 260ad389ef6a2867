/*
 * Converts a RepeatScheduleViewState into its render-data form: the ui is converted only when
 * present, then the render flags, progress indicator flags and optional in-app notification are
 * copied onto the result.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import presentation.communication.renderData.toRD

fun RepeatScheduleViewState.toRD(): RDRepeatScheduleState{
    return RDRepeatScheduleState(
            ui = ui?.toRD()
    ).also {
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
