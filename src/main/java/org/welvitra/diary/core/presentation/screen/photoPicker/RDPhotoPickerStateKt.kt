/*
 * Builds RDPhotoPickerState from a PhotoPickerViewState. Scalar fields are passed through, and
 * mode, photos and selections are converted with the core toRD, imported as toCoreRD. Inherited
 * RDState fields are then copied on the new object.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD
import org.welvitra.diary.core.presentation.communication.renderData.toRDUIPhoto

/**
 * The toCoreRD alias keeps the core converters apart from the presentation toRD, which is used
 * only for error.
 */
fun PhotoPickerViewState.toRD(): RDPhotoPickerState {
    // Arguments are positional and must follow the constructor order. onPickingRecentPhotoStart
    // fills onPickingRecentPhotoState, and a null photosToAdd becomes an empty list.
    return RDPhotoPickerState(
        groupId,
        mode.toCoreRD(),
        singlePhoto,
        switchState,
        onPickingRecentPhotoStart,
        addedPhotos.map { it.toRDUIPhoto() },
        addedPhotosUpdated,
        selectedPhotos.map { it.toCoreRD() },
        fireAddPhotosRequest,
        photosToAdd?.map { it.toCoreRD() } ?: emptyList()
    ).apply {
        // The base fields are not constructor parameters, so they are assigned inside apply after
        // construction.
        this.renderContent = this@toRD.renderContent
        this.finished = this@toRD.finished
        this.progressIndicatorShown = this@toRD.progressIndicatorShown
        this.progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // A null error stays null.
        this.error = this@toRD.error?.toRD()
    }
}
