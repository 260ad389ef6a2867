/*
 * Flat, immutable snapshot of the photo picker's view state, holding its mode, flags, photo lists
 * and an optional error as types from this render-data package.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Built with positional arguments by the mapper in RDPhotoPickerStateKt, so reordering these
 * properties would silently swap values between fields of the same type, such as the Booleans.
 */
data class RDPhotoPickerState(
    val groupId: Int?,
    val mode: RDPhotoPickerMode,
    val singlePhoto: Boolean,
    val switchState: Boolean,
    val onPickingRecentPhotoState: Boolean,
    val addedPhotos: List<RDUIPhoto>,
    val addedPhotosUpdated: Boolean,
    val selectedPhotos: List<RDPhotoInfo>,
    val fireAddPhotosRequest: Boolean,
    val photosToAdd: List<RDPhotoInfo>,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
