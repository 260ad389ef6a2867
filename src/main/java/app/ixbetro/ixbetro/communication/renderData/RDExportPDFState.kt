/*
 * Holds a flat snapshot of the PDF export screen, with its stage as RDExportPDFStateData and any
 * error as RDThrowable.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDExportPDFState(
    val state: RDExportPDFStateData,
    val downloadPhotos: Boolean,
    val maxPageCountPerFile: Int,
    val name: String,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
