/*
 * Turns a PhotosViewerViewState into render data. Each photo goes through the core toRD, which is
 * aliased to avoid a clash with the other toRD. The shared flags are then copied onto the result.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD

fun PhotosViewerViewState.toRD(): RDPhotosViewerState {
    val result = RDPhotosViewerState(photos = photos.map { it.toCoreRD() }, startAt = startAt)
    result.renderContent = renderContent
    result.finished = finished
    result.progressIndicatorShown = progressIndicatorShown
    result.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    // A null error stays null; any other error gets its own render-data conversion.
    result.error = error?.toRD()
    return result
}
