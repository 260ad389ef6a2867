/*
 * Bundles a photo's id, titles and nullable drive ids for loading the photo or its thumbnail.
 * fromPhoto copies these from a Photo and uses the fixed thumbnail title "onSyncing" whenever the
 * photo's title is blank.
 */
package org.welvitra.diary.appcore.data.photo

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.thumbnailTitle

class LoadPhotoSpec(
        val photoId: String,
        val title: String,
        val thumbnailTitle: String,
        val driveId: String?,
        val thumbnailDriveId: String?
) {
    companion object {
        fun fromPhoto(photo: Photo): LoadPhotoSpec {
            return LoadPhotoSpec(
                   photo.id,
                    photo.title,
                    if (photo.title.isBlank()) "onSyncing" else photo.thumbnailTitle(),
                    photo.driveId,
                    photo.thumbnailDriveId
            )
        }
    }
}
