package org.welvitra.diary.core.component

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.extensionFunction.thumbnailTitle

/**
 * Prefers the thumbnail's drive id over the full photo's; throws when the photo has neither id.
 */
fun Photo.toDownloadRequest() : PhotosDownloader.Request {
    return if (thumbnailDriveId != null) {
        PhotosDownloader.Request(thumbnailTitle(), thumbnailDriveId!!)
    } else {
        if (driveId != null) {
            PhotosDownloader.Request(title, driveId!!)
        } else {
            throw IllegalArgumentException("Photo.toDownloadRequest error with photo: $id")
        }
    }
}
