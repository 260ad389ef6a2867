/*
 * Outcome of re-uploading one photo: Success carries the resulting Drive ids, while NoLocalFile
 * carries only the photo id.
 */
package org.welvitra.diary.appcore.data.photo

sealed class ReuploadResult(val photoId: String) {
    class Success(photoId: String, val driveId: String?, val thumbnailDriveId: String?) : ReuploadResult(photoId)
    class NoLocalFile(photoId: String) : ReuploadResult(photoId)
}
