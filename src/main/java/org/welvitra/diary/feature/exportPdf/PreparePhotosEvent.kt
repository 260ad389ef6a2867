/*
 * Export event that carries a list of entries whose photos should be prepared.
 */
package org.welvitra.diary.feature.exportPdf

import org.welvitra.diary.appcore.entity.Entry

data class PreparePhotosEvent(val entries: List<Entry>): ExportPDFEvent()
