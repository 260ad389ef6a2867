/*
 * Builds a download request from a photo. It prefers the thumbnail's drive id and title, falls
 * back to the full photo's, and throws when the photo has neither.
 */
@file:JvmName("PhotosDownloaderKt")

package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.thumbnailTitle

fun Photo.toDownloadRequest(): PhotosDownloader.Request {
    return when {
        // A photo with both ids therefore yields a thumbnail request.
        this.thumbnailDriveId != null -> PhotosDownloader.Request(thumbnailTitle(), this.thumbnailDriveId!!)
        this.driveId != null -> PhotosDownloader.Request(title, driveId!!)
        else -> throw IllegalArgumentException("Photo.toDownloadRequest error with photo: $id")
    }
}
