/*
 * Splits NewPhotoResult lists into failed PhotoInfo inputs or created Photos, keeping list order;
 * JvmName fixes the class name Java callers see.
 */
@file:JvmName("NewPhotoResultKt")

package org.welvitra.diary.core.operation.photo

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.PhotoInfo

fun List<NewPhotoResult>.getErrorPhotos(): List<PhotoInfo> {
    return filterIsInstance<NewPhotoResult.Error>().map { it.photoInfo }
}

fun List<NewPhotoResult>.getSuccessPhotos(): List<Photo> {
    return filterIsInstance<NewPhotoResult.Success>().map { it.photo }
}
