/*
 * Builds an RDRecentPhotosPickerState from the picker view state, converting every photo through
 * toRDDevicePhoto and the error through toRD, and copying the Boolean flags unchanged.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState

/**
 * Named arguments keep each value on its own field even if the constructor order changes; safe
 * calls leave null photos and error null.
 */
fun RecentPhotosPickerViewState.toRD() = RDRecentPhotosPickerState(
        photos = photos.map { it.toRDDevicePhoto() },
        selectedPhotos = selectedPhotos.map { it.toRDDevicePhoto() },
        selectPhoto = selectPhoto?.toRDDevicePhoto(),
        deselectPhoto = deselectPhoto?.toRDDevicePhoto(),
        deselectAll = deselectAll,
        gotPhotos = gotPhotos,
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
)
