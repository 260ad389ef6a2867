/*
 * Models the outcome of adding one photo: Success holds the created Photo, while every Error keeps
 * its PhotoInfo, with Other adding the Throwable.
 */
package org.welvitra.diary.core.operation.photo

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.PhotoInfo

sealed class NewPhotoResult {
    data class Success(val photo: Photo): NewPhotoResult()
    sealed class Error(open val photoInfo: PhotoInfo): NewPhotoResult() {
        data class Other(override val photoInfo: PhotoInfo, val error: Throwable): Error(photoInfo)
        data class FileNotFound(override val photoInfo: PhotoInfo): Error(photoInfo)
    }
}
