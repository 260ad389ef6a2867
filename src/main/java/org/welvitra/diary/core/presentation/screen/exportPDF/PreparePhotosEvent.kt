/*
 * Export event holding a list of entries; an empty list is carried unchanged.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import org.welvitra.diary.appcore.entity.Entry

data class PreparePhotosEvent(val entries: List<Entry>): ExportPDFEvent()
