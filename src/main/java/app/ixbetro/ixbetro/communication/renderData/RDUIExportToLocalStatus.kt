/*
 * Render-data mirror of the export-to-local progress states, where each case passes its own simple
 * class name up as className.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDUIExportToLocalStatus(val className: String) {
    object GettingFiles: RDUIExportToLocalStatus(GettingFiles::class.java.simpleName)
    /**
     * photosCount is copied unchanged from the domain PreparingPhotos state by toRD().
     */
    data class PreparingPhotos(val photosCount: Int) : RDUIExportToLocalStatus(PreparingPhotos::class.java.simpleName)
    object Exporting : RDUIExportToLocalStatus(Exporting::class.java.simpleName)
    object Completed : RDUIExportToLocalStatus(Completed::class.java.simpleName)
    /**
     * Holds the error already converted to RDThrowable.
     */
    data class Error(val error: RDThrowable) : RDUIExportToLocalStatus(Error::class.java.simpleName)
}
