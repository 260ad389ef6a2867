/*
 * Result reporting that the upload of the carried photo has begun.
 */
package org.welvitra.diary.appcore.presentation.feature.allPhotos

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Photo

data class PhotoUploadStarted(val photo: Photo) : Result()
