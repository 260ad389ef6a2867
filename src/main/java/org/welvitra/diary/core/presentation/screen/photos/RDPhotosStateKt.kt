package org.welvitra.diary.core.presentation.screen.photos

import presentation.communication.renderData.toRD

fun PhotosViewState.toRD () = RDPhotosState (
    photos = photos.map { it.toRD() },
    photosUpdated
)
.also {
    // Base render fields are not constructor parameters, so they are copied after construction.
    it.renderContent = renderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.error = error?.toRD()
}
