/*
 * Status values for storing a photo, each tied to a photoId. WriteToLocalDone adds the written
 * File and UploadFail adds the error, while the other four carry only the id.
 */
package org.welvitra.diary.data.repository.photo

import java.io.File

sealed class StorePhotoStatus(val photoId: String) {
    class Start(photoId: String): StorePhotoStatus(photoId)
    class WriteToLocalDone(photoId: String, val file: File): StorePhotoStatus(photoId)
    class WaitForWifi(photoId: String): StorePhotoStatus(photoId)
    class UploadFail(photoId: String, val error: Throwable): StorePhotoStatus(photoId)
    class UploadOriginalSuccess(photoId: String): StorePhotoStatus(photoId)
    class UploadThumbnailSuccess(photoId: String): StorePhotoStatus(photoId)
}
