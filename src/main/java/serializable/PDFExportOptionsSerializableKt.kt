/*
 * Copies each PDF export setting into PDFExportOptionsSerializable, converting the font option
 * through its own toSerializable mapping.
 */
package serializable

import component.pdf.PDFExportOptions

fun PDFExportOptions.toSerializable() = PDFExportOptionsSerializable(
        noExtensionName = noExtensionName,
        font = font.toSerializable(),
        downloadMissingMediaFiles = downloadMissingMediaFiles,
        maxMediaFilesPerDocument = maxMediaFilesPerDocument,
        maxEntriesCountPerDocument = maxEntriesCountPerDocument
)
