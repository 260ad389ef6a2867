/*
 * Routes photo picker actions to the two callbacks given at construction: AddPhotos hands its
 * whole photo list to addPhotos, and RemovePhoto hands its single photo to removePhoto, on the
 * calling thread.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import io.reactivex.functions.Consumer
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.feature.photoPicker.PhotosPickerAction

class PhotosPickerConsumer(private val addPhotos: (List<PhotoInfo>) -> Unit,
                           private val removePhoto: (Photo) -> Unit): Consumer<PhotosPickerAction> {
    override fun accept(t: PhotosPickerAction) = dispatch(t)

    fun dispatch(action: PhotosPickerAction) {
        when (action) {
            is PhotosPickerAction.AddPhotos -> addPhotos(action.photos)
            is PhotosPickerAction.RemovePhoto -> removePhoto(action.photo)
        }
    }
}
