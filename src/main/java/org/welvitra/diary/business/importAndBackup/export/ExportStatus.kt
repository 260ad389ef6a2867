/*
 * Reports export progress: preparing photos with a count, exporting, and completion.
 */
package org.welvitra.diary.business.importAndBackup.export

sealed class ExportStatus{
    data class PreparingPhotos(val photosCount: Int): ExportStatus()
    object Exporting: ExportStatus()
    object Completed: ExportStatus()
}
