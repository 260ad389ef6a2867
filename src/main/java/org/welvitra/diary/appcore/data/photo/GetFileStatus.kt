/*
 * Sealed states of fetching a file: download start, progress and writing, then the resulting file
 * or an error.
 */
package org.welvitra.diary.appcore.data.photo

import java.io.File

import org.welvitra.diary.appcore.data.Percentage

sealed class GetFileStatus {
    class Success(val file: File): GetFileStatus()
    class Error(val error: Throwable): GetFileStatus()
    object StartDownload: GetFileStatus()
    class DownloadProgress(val percentage: Percentage): GetFileStatus()
    object WritingToFile: GetFileStatus()
}
