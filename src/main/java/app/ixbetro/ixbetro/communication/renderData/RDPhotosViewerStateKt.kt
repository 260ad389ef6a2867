/*
 * Converts a PhotosViewerViewState into an RDPhotosViewerState field by field, mapping photos one
 * by one in order and copying startAt and the flags as they are.
 */
@file:JvmName("RDPhotosViewerStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerViewState

fun PhotosViewerViewState.toRD(): RDPhotosViewerState {
    // The error is converted only when non-null, so a missing error stays null.
    return RDPhotosViewerState(
            photos = photos.map { it.toRD() },
            startAt = startAt,
            renderContent = renderContent,
            finished = finished,
            progressIndicatorShown = progressIndicatorShown,
            progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
            error = error?.toRD()
    )
}
