/*
 * A stateless singleton event that asks the picker to reload its photos.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

object LoadPhotosEvent: PhotoPickerEvent()
