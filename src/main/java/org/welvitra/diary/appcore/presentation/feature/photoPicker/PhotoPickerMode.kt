/*
 * A two-valued picker mode: Multiple or Single.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

sealed class PhotoPickerMode {
    object Multiple: PhotoPickerMode()
    object Single: PhotoPickerMode()
}
