/*
 * Converts the picker view state into render data. Each device photo goes through the aliased
 * toRD, and the flags are copied unchanged.
 */
@file:JvmName("RDRecentPhotosPickerStateKt")

package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toRDDevicePhoto
import presentation.communication.renderData.toRD

fun RecentPhotosPickerViewState.toRD(): RDRecentPhotosPickerState {
    return RDRecentPhotosPickerState(
        photos = photos.map { it.toRDDevicePhoto() },
        selectedPhotos = selectedPhotos.map { it.toRDDevicePhoto() },
        selectPhoto = selectPhoto?.toRDDevicePhoto(),
        deselectPhoto = deselectPhoto?.toRDDevicePhoto(),
        deselectAll = deselectAll,
        gotPhotos = gotPhotos,
    ).also {
        // These base-state fields are not constructor parameters, so they are assigned after
        // construction.
        it.renderContent = renderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // The error is converted only when it is present, and a null error stays null.
        it.error = error?.toRD()
    }
}
