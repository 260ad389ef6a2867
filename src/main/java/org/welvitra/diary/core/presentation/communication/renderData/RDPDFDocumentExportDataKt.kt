/*
 * Maps PDFDocumentExportData field by field; document and cacheFile go through toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFDocumentExportData

fun PDFDocumentExportData.toRD(): RDPDFDocumentExportData = RDPDFDocumentExportData(index, document.toRD(), cacheFile.toRD(), exporting, exported)
