/*
 * Bundles an index, document, cache file and two export status flags.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPDFDocumentExportData(
   val index: Int,
   val document: RDPDFDocument,
   val cacheFile: RDFile,
   val exporting: Boolean,
   val exported: Boolean
)
