/*
 * Outcome of a photo download: success with photo and file name, or an authentication or other
 * error.
 */
package org.welvitra.diary.appcore.business.operation

sealed class DownloadPhotoResult {
    data class Success(val photo: String, val fileName: String): DownloadPhotoResult()
    sealed class Error: DownloadPhotoResult() {
        object Auth: Error()
        data class Other(val error: Throwable): Error()
    }

}
