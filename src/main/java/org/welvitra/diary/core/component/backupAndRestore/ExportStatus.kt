/*
 * Sealed set of export progress states; Error carries the failure and Completed the finished cache
 * file.
 */
package org.welvitra.diary.core.component.backupAndRestore

import java.io.File

sealed class ExportStatus {
    object GetTextData : ExportStatus()
    data class PreparingMedias(val mediasCount: Int) : ExportStatus()
    object Exporting : ExportStatus()
    data class Error(val error: Throwable) : ExportStatus()
    data class Completed(val cacheFile: File) : ExportStatus()
}
