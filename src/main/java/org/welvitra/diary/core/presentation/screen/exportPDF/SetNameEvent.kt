/*
 * Export-PDF event that carries a name as a plain non-null string.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

data class SetNameEvent(val name: String): ExportPDFEvent()
