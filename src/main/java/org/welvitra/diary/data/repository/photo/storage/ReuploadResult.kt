/*
 * Re-upload outcome per photo id: either no local file, or success.
 */
package org.welvitra.diary.data.repository.photo.storage

sealed class ReuploadResult(val photoId: String) {
    class NoLocalFile(photoId: String): ReuploadResult(photoId)
    class Success(photoId: String): ReuploadResult(photoId)
}
