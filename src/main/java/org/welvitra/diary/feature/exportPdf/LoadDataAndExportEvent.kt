/*
 * Singleton export-PDF event with no parameters, built by ExportPDFStringsHelper.toEvent.
 */
package org.welvitra.diary.feature.exportPdf

object LoadDataAndExportEvent : ExportPDFEvent()
