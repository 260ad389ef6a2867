/*
 * A Result subtype carrying one Photo, compared by value.
 */
package org.welvitra.diary.screen.allPhotos

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Photo

data class PhotoUploadStarted(val photo: Photo): Result()
