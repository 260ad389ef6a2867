/*
 * Closed set of events a download reports: start, a progress percentage, writing to file, success
 * with the output file, or failure with its throwable.
 */
package org.welvitra.diary.data.repository.photo.storage

import java.io.File

import org.welvitra.diary.data.Percentage

sealed class DownloadFileStatus {
    object Start: DownloadFileStatus()
    class OnProgress(val percentage: Percentage): DownloadFileStatus()
    object WriteToFile: DownloadFileStatus()
    class Success(val outPut: File): DownloadFileStatus()
    class Error(val error: Throwable): DownloadFileStatus()
}
