/*
 * Sealed set of states reported while downloading a file, from start through progress and file
 * writing to success or error.
 */
package component.backupAndRestore

import data.Percentage
import java.io.File

sealed class DownloadFileStatus {
    object Start: DownloadFileStatus()
    class OnProgress(val percentage: Percentage): DownloadFileStatus()
    object WriteToFile: DownloadFileStatus()
    class Success(val outPut: File): DownloadFileStatus()
    class Error(val error: Throwable): DownloadFileStatus()
}
