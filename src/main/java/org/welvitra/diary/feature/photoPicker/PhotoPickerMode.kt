/*
 * Picker selection mode: several photos or a single one.
 */
package org.welvitra.diary.feature.photoPicker

sealed class PhotoPickerMode {

    object Multiple: PhotoPickerMode()

    object Single: PhotoPickerMode()
}
