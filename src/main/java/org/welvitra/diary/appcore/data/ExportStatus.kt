/*
 * Progress and outcome states that an export stream reports to its subscriber, from text fetch to
 * completion.
 */
package org.welvitra.diary.appcore.data

sealed class ExportStatus {
    object GetTextData : ExportStatus()
    data class PreparingPhotos(val photosCount: Int) : ExportStatus()
    object Exporting : ExportStatus()
    object Completed : ExportStatus()
    data class Error(val error: Throwable) : ExportStatus()
}
