/*
 * Two fixed selection modes for the photo picker: multiple or single.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

sealed class PhotoPickerMode {
    object Multiple: PhotoPickerMode()

    object Single: PhotoPickerMode()
}
