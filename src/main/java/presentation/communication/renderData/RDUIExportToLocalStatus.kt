/*
 * Closed set of export-to-local progress states: four stages, with PreparingPhotos carrying a
 * photo count, plus an Error state holding an RDThrowable.
 */
package presentation.communication.renderData

sealed class RDUIExportToLocalStatus {
    object GettingFiles: RDUIExportToLocalStatus()
    data class PreparingPhotos(val photosCount: Int) : RDUIExportToLocalStatus()
    object Exporting: RDUIExportToLocalStatus()
    object Completed: RDUIExportToLocalStatus()
    data class Error(val error: RDThrowable): RDUIExportToLocalStatus()
}
