/*
 * Maps a PhotoPickerMode to its RDPhotoPickerMode.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerMode

/**
 * Single and Multiple each map to the same-named render-data object.
 */
fun PhotoPickerMode.toRD() = when (this) {
    PhotoPickerMode.Single -> RDPhotoPickerMode.Single
    PhotoPickerMode.Multiple -> RDPhotoPickerMode.Multiple
}
