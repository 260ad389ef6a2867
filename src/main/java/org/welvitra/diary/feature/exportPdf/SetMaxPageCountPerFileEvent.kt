/*
 * Export-PDF event carrying the page limit per file, read from maxPageCountPerFile.
 */
package org.welvitra.diary.feature.exportPdf

data class SetMaxPageCountPerFileEvent(
    val maxPageCountPerFile: Int
): ExportPDFEvent()
