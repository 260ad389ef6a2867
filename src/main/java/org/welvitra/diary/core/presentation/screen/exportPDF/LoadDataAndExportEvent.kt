/*
 * Serializable event that carries the PDF export options, in serializable form, for loading data
 * and exporting.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import kotlinx.serialization.Serializable
import serializable.PDFExportOptionsSerializable

@Serializable
data class LoadDataAndExportEvent(val options: PDFExportOptionsSerializable) : ExportPDFEvent()
