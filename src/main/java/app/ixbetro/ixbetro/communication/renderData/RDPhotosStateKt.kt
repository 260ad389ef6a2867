/*
 * Converts a PhotosViewState into an RDPhotosState, mapping each photo through its own toRD in
 * list order and copying every flag unchanged.
 */
@file:JvmName("RDPhotosStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.photos.PhotosViewState

fun PhotosViewState.toRD(): RDPhotosState {
    // A null error stays null; only a present error is converted.
    return RDPhotosState(
        photos= photos.map { it.toRD() },
        photosUpdated= photosUpdated,
        renderContent= renderContent,
        finished= finished,
        progressIndicatorShown= progressIndicatorShown,
        progressIndicatorVisibilityChanged= progressIndicatorVisibilityChanged,
        error= error?.toRD()
    )
}
