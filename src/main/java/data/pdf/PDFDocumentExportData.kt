/*
 * Pairs a document with its position, cache file and export progress flags.
 */
package data.pdf

import java.io.File

data class PDFDocumentExportData(
    val index: Int,
    val document: PDFDocument,
    val cacheFile: File,
    val exporting: Boolean = false,
    val exported: Boolean = false
)
