/*
 * Export-PDF event carrying the name read from the "name" parameter.
 */
package org.welvitra.diary.feature.exportPdf

data class SetNameEvent(
    val name: String
): ExportPDFEvent()
