/*
 * Converts the cleanup screen's view state into its render-data form by running each nested value
 * through its own toRD.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import presentation.communication.renderData.toRD

fun CleanupLocalFilesViewState.toRD(): RDCleanupLocalFilesState {
    return RDCleanupLocalFilesState(
        summary = summary.toRD(),
        selectedDate = selectedDate.toRD(),
        state = state.toRD(),
        progress = progress?.toRD(),
        result = result?.toRD(),
)
        .also {
            // The RDState flags cannot be passed to the constructor, so they are copied onto the
            // new object in also. Note that renderContent takes the view state's toRenderContent.
            it.renderContent = toRenderContent
            it.finished = finished
            it.progressIndicatorShown = progressIndicatorShown
            it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
            it.showInAppNotification = showInAppNotification?.toRD()
        }
}
