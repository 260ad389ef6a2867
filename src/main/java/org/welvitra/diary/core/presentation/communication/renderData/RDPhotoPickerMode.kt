/*
 * Mirrors the two photo-picker modes as objects that each carry a fixed className, which toMap
 * sends on as its only entry.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.photoPicker.PhotoPickerMode

sealed class RDPhotoPickerMode(val className: String){
    object Multiple: RDPhotoPickerMode("Multiple")
    object Single: RDPhotoPickerMode("Single")
}
/**
 * The when has no else branch, so a new PhotoPickerMode case stops this from compiling until it is
 * mapped here.
 */
fun PhotoPickerMode.toRD() = when (this) {
    PhotoPickerMode.Multiple -> RDPhotoPickerMode.Multiple
    PhotoPickerMode.Single -> RDPhotoPickerMode.Single
}

/**
 * Keys are the property names: the mode travels as its className.
 */
fun RDPhotoPickerMode.toMap(): Map<String, Any?> = mapOf(
        "className" to className
)
