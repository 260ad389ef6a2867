/*
 * Selection mode of the picker: Multiple or Single, as singleton cases.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

sealed class PhotoPickerMode {
    object Multiple: PhotoPickerMode()
    object Single: PhotoPickerMode()
}
