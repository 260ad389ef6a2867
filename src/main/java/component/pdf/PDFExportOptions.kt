/*
 * Settings for one PDF export; the defaults are the default font, downloading missing media, and
 * caps of 300 media files and 600 entries.
 */
package component.pdf

data class PDFExportOptions(
    val noExtensionName: String,
    val font: PDFFontOption = PDFFontOption.Default,
    val downloadMissingMediaFiles: Boolean = true,
    val maxMediaFilesPerDocument: Int = 300,
    val maxEntriesCountPerDocument: Int = 600
)
