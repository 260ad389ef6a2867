/*
 * Sealed steps of a file download, running from start through progress percentages and file
 * writing, and ending in either the written file or the error.
 */
package org.welvitra.diary.appcore.data.photo

import java.io.File

import org.welvitra.diary.appcore.data.Percentage

sealed class DownloadFileStatus {
    object Start: DownloadFileStatus()
    class OnProgress(val percentage: Percentage): DownloadFileStatus()
    object WriteToFile: DownloadFileStatus()
    class Success(val outPut: File): DownloadFileStatus()
    class Error(val error: Throwable): DownloadFileStatus()
}
