/*
 * Defines the two photos-picker actions: adding a batch of PhotoInfo values, or removing a single
 * Photo.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.entity.Photo

sealed class PhotosPickerAction {
    data class AddPhotos(val photos: List<PhotoInfo>): PhotosPickerAction()
    data class RemovePhoto(val photo: Photo): PhotosPickerAction()
}
