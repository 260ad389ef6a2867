/*
 * Converts the screen's view state into its render-data form, copying the flags and the shared
 * render fields.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import presentation.communication.renderData.RDUISnapshot
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUISnapshot

fun WhiteboardSnapshotViewState.toRD(): RDWhiteboardSnapshotState {
    // A snapshot whose converted form is not a whiteboard note becomes null, the same as having no
    // snapshot at all.
    val rdSnapshot = snapshot?.let { it.toRDUISnapshot() as? RDUISnapshot.Note.Whiteboard }
    return RDWhiteboardSnapshotState(
        snapshot = rdSnapshot,
        loading = loading,
        notFound = notFound,
        loadError = loadError?.message,
    ).apply {
        // The load error is carried only as its message text; these inherited fields are set after
        // construction because they are not constructor parameters.
        renderContent = toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
