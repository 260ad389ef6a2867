/*
 * Converts a PhotosViewState into an RDPhotosState: each photo goes through the core toRD, and the
 * error through the generic one.
 */
package org.welvitra.diary.core.presentation.screen.photos

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD

fun PhotosViewState.toRD () = RDPhotosState (
    photos = photos.map { it.toCoreRD() },
    photosUpdated
)
.also {
    it.renderContent = renderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.error = error?.toRD()
}
