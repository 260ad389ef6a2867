/*
 * Singleton export-PDF event with no parameters, built for the ToggleDownloadPhotosEvent name.
 */
package org.welvitra.diary.feature.exportPdf

object ToggleDownloadPhotosEvent: ExportPDFEvent()
