/*
 * Export settings: a name without extension, font choice, missing-media download flag and
 * per-document limits.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPDFExportOptions(
   val noExtensionName: String,
   val font: RDPDFFontOption,
   val downloadMissingMediaFiles: Boolean,
   val maxMediaFilesPerDocument: Int,
   val maxEntriesCountPerDocument: Int
)
