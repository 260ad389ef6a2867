package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.presentation.screen.entry.RemovePhotoEvent

/**
 * Function form of removePhoto, usable where a (Photo) -> Unit is expected. Each photo is passed
 * to fireEvent as a RemovePhotoEvent.
 */
class RemovePhotoDispatcher(private val fireEvent: (RemovePhotoEvent) -> Unit): (Photo) -> Unit {
    override fun invoke(p1: Photo) = removePhoto(p1)

    fun removePhoto(it: Photo) {
        fireEvent(RemovePhotoEvent(it))
    }
}
