/*
 * Closed set of states a file fetch reports: download start, a progress percentage, writing to
 * file, success with the file, or an error with its throwable.
 */
package org.welvitra.diary.data.repository.photo.storage

import java.io.File

import org.welvitra.diary.data.Percentage

sealed class GetFileStatus {
    class Success(val file: File): GetFileStatus()
    class Error(val error: Throwable): GetFileStatus()
    object StartDownload: GetFileStatus()
    class DownloadProgress(val percentage: Percentage): GetFileStatus()
    object WritingToFile: GetFileStatus()
}
