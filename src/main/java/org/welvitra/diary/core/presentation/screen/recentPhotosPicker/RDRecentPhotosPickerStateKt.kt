@file:JvmName("RDRecentPhotosPickerStateKt")

package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import presentation.communication.renderData.toRD

fun RecentPhotosPickerViewState.toRD(): RDRecentPhotosPickerState {
    return RDRecentPhotosPickerState(
        photos = photos.map { it.toRD() },
        selectedPhotos = selectedPhotos.map { it.toRD() },
        selectPhoto = selectPhoto?.toRD(),
        deselectPhoto = deselectPhoto?.toRD(),
        deselectAll = deselectAll,
        gotPhotos = gotPhotos,
    ).also {
        // These base-class fields aren't constructor parameters, so they are copied after
        // construction; error stays null when there is none.
        it.renderContent = renderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.error = error?.toRD()
    }
}
