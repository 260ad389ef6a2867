/*
 * Converts the core photo picker view state into RDPhotoPickerState, passing each nested mode,
 * photo and error through its own toRD-style converter.
 */
@file:JvmName("RDPhotoPickerStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerViewState

/**
 * A null photosToAdd becomes an empty list, but a null error stays null; onPickingRecentPhotoStart
 * fills onPickingRecentPhotoState.
 */
fun PhotoPickerViewState.toRD() = RDPhotoPickerState(
    groupId, mode.toRD(), singlePhoto, switchState, onPickingRecentPhotoStart,
    addedPhotos.map { it.toRDUIPhoto() }, addedPhotosUpdated, selectedPhotos.map { it.toRD() },
    fireAddPhotosRequest, photosToAdd?.map { it.toRD() } ?: listOf(),
    renderContent, finished, progressIndicatorShown, progressIndicatorVisibilityChanged,
    error?.toRD()
)
