/*
 * Export settings: noExtensionName, a font option, a missing-media download flag, and per-document
 * media and entry limits.
 */
package presentation.communication.renderData

data class RDPDFExportOptions(
    val noExtensionName: String,
    val font: RDPDFFontOption,
    val downloadMissingMediaFiles: Boolean,
    val maxMediaFilesPerDocument: Int,
    val maxEntriesCountPerDocument: Int
)
