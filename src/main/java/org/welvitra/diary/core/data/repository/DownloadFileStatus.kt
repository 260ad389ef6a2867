/*
 * Progress or final outcome of a remote download. Done is either Success, carrying the file, or an
 * Error for not found, auth or other failures, and a when over these sealed classes can be
 * exhaustive.
 */
package org.welvitra.diary.core.data.repository

import component.backupAndRestore.DownloadFileSpec
import data.Percentage
import java.io.File

sealed class DownloadFileStatus {
    sealed class Done : DownloadFileStatus() {
        data class Success(val file: File) : Done()
        sealed class Error : Done() {
            data class NotFound(val spec: DownloadFileSpec) : Error()
            data class Other(val error: Throwable) : Error()
            data class Auth(val message: String) : Error()
        }
    }
    class OnProgress(val percentage: Percentage) : DownloadFileStatus()
}
