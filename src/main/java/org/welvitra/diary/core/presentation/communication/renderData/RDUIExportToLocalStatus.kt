/*
 * Render-data states of an export to local storage, where PreparingPhotos carries a photo count
 * and Error wraps an RDThrowable.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIExportToLocalStatus {
    object GettingFiles : RDUIExportToLocalStatus()
    data class PreparingPhotos(val photosCount: Int) : RDUIExportToLocalStatus()
    object Exporting : RDUIExportToLocalStatus()
    object Completed : RDUIExportToLocalStatus()
    data class Error(val error: RDThrowable) : RDUIExportToLocalStatus()
}
