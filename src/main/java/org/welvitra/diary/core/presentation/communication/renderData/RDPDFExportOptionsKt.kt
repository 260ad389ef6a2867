/*
 * Maps PDFExportOptions one to one; only font needs conversion, the rest pass unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.pdf.PDFExportOptions

fun PDFExportOptions.toRD(): RDPDFExportOptions = RDPDFExportOptions(noExtensionName, font.toRD(), downloadMissingMediaFiles, maxMediaFilesPerDocument, maxEntriesCountPerDocument)
