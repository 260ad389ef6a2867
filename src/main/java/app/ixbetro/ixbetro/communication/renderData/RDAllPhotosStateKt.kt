/*
 * Builds an RDAllPhotosState from an AllPhotosViewState, converting each nested value with its
 * toRD extension and copying the booleans as they are.
 */
@file:JvmName("RDAllPhotosStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosViewState

fun AllPhotosViewState.toRD(): RDAllPhotosState {
    // Both photo lists are non-null and mapped in order, so an empty list stays empty; only the
    // two throwables can come back null.
    return RDAllPhotosState(
        notSyncedPhotos = notSyncedPhotos.map { it.toRD() },
        uploadingPhotos = uploadingPhotos.map { it.toRD() },
        notifyNoInternet = notifyNoInternet,
        notifyUploadError = notifyUploadError?.toRD(),
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
    )
}
