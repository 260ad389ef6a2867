/*
 * Holds the photo id, the file titles and the drive ids needed to load a photo and its thumbnail;
 * fromPhoto builds one from a Photo.
 */
package org.welvitra.diary.data.repository.photo.storage

import org.welvitra.diary.models.Photo
import org.welvitra.diary.utils.extensionFunction.thumbnailTitle

import timber.log.Timber

class LoadPhotoSpec(
        val photoId: String,
        val title: String,
        val thumbnailTitle: String,
        val driveId: String?,
        val thumbnailDriveId: String?
) {

    companion object {
        fun fromPhoto(photo: Photo): LoadPhotoSpec {
            if (photo.title.isNullOrBlank()) Timber.e("fromPhoto with id: ${photo.id}")
            // A null title turns both titles into the placeholder "onSyncing", while a blank
            // non-null title is kept as it is and only logged, with its thumbnail title still
            // taken from thumbnailTitle().
            return LoadPhotoSpec(
                    photoId = photo.id,
                    title = photo.title ?: "onSyncing",
                    thumbnailTitle = if (photo.title == null) "onSyncing"
                    else photo.thumbnailTitle(),
                    driveId = photo.driveId,
                    thumbnailDriveId = photo.thumbnailDriveId
            )
        }
    }
}
