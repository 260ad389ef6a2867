/*
 * Holds PDF export settings, including a serializable font, in JSON form. toPDFExportOptions
 * rebuilds the runtime options, and stringify writes this object through the shared JSON
 * component.
 */
package serializable

import component.pdf.PDFExportOptions
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class PDFExportOptionsSerializable(
        val noExtensionName: String,
        val font: PDFFontOptionSerializable,
        val downloadMissingMediaFiles: Boolean,
        val maxMediaFilesPerDocument: Int,
        val maxEntriesCountPerDocument: Int
) {

    /**
     * If the font converts to null, the !! throws. That error, or any constructor failure, is
     * logged and the result becomes null, so callers must handle null.
     */
    fun toPDFExportOptions() = try {
        PDFExportOptions(
                noExtensionName,
                font.toPDFFontOption()!!,
                downloadMissingMediaFiles,
                maxMediaFilesPerDocument,
                maxEntriesCountPerDocument
        )
    } catch (e: Throwable) {
        logException(e)
        null
    }

    fun stringify() = JSON.stringify(serializer(), this)
}
