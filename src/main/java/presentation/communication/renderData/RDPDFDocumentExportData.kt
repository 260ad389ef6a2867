/*
 * Pairs a document with its index, cache file and export status flags.
 */
package presentation.communication.renderData

data class RDPDFDocumentExportData(
    val index: Int,
    val document: RDPDFDocument,
    val cacheFile: RDFile,
    val exporting: Boolean,
    val exported: Boolean
)
