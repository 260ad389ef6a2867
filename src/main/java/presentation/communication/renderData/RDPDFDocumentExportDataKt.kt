/*
 * Maps export data to render data, copying the index and both flags and converting the document
 * and cache file through toRD.
 */
package presentation.communication.renderData

import data.pdf.PDFDocumentExportData

fun PDFDocumentExportData.toRD(): RDPDFDocumentExportData {
    return RDPDFDocumentExportData(
        index = index,
        document = document.toRD(),
        cacheFile = cacheFile.toRD(),
        exporting = exporting,
        exported = exported
    )
}
