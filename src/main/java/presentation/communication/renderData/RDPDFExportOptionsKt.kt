/*
 * Maps PDFExportOptions to render form, copying each field unchanged except the font, which goes
 * through its own toRD; the limits are not range-checked here.
 */
package presentation.communication.renderData

import component.pdf.PDFExportOptions

fun PDFExportOptions.toRD(): RDPDFExportOptions {
    return RDPDFExportOptions(
        noExtensionName = noExtensionName,
        font = font.toRD(),
        downloadMissingMediaFiles = downloadMissingMediaFiles,
        maxMediaFilesPerDocument = maxMediaFilesPerDocument,
        maxEntriesCountPerDocument = maxEntriesCountPerDocument
    )
}
