/*
 * Export event carrying a per-file page limit; any Int, zero or negative, passes unchecked.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

data class SetMaxPageCountPerFileEvent(val maxPageCountPerFile: Int): ExportPDFEvent()
