package org.welvitra.diary.core.presentation.screen.photoPicker

import presentation.communication.renderData.toRD
import org.welvitra.diary.core.presentation.communication.renderData.toRDUIPhoto

fun PhotoPickerViewState.toRD(): RDPhotoPickerState {
    // onPickingRecentPhotoStart fills onPickingRecentPhotoState. A null photosToAdd becomes an
    // empty list.
    return RDPhotoPickerState(
        groupId,
        mode.toRD(),
        singlePhoto,
        switchState,
        onPickingRecentPhotoStart,
        addedPhotos.map { it.toRDUIPhoto() },
        addedPhotosUpdated,
        selectedPhotos.map { it.toRD() },
        fireAddPhotosRequest,
        photosToAdd?.map { it.toRD() } ?: emptyList()
    ).apply {
        // These base RDState fields are not constructor parameters, so they are copied after
        // construction. A null error stays null.
        this.renderContent = this@toRD.renderContent
        this.finished = this@toRD.finished
        this.progressIndicatorShown = this@toRD.progressIndicatorShown
        this.progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        this.error = this@toRD.error?.toRD()
    }
}
