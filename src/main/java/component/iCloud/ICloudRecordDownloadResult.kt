/*
 * Outcome of a record download: a local file, a thrown error, or a not-found message.
 */
package component.iCloud

import java.io.File

sealed class ICloudRecordDownloadResult {
    data class Success(val file: File) : ICloudRecordDownloadResult()
    data class Error(val error: Throwable) : ICloudRecordDownloadResult()
    data class NotFound(val message: String) : ICloudRecordDownloadResult()
}
