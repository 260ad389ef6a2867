/*
 * Models a PDF to export: one entry, or a timeline of dated content with an optional cover and
 * description; the companion holds entry, media and compression limits.
 */
package data.pdf

import component.pdf.PDFDateContent

import java.io.File

sealed class PDFDocument(open val title: List<PDFTextElement>) {

    /**
     * An entry with an empty title gets the single text "Entry" instead.
     */
    data class SingleEntry(val entry: PDFDateContent.Entry) : PDFDocument(
        title = if (entry.title.isEmpty()) listOf(PDFTextElement.Text("Entry")) else entry.title
    )

    data class Timeline(
        override val title: List<PDFTextElement>,
        val description : String?,
        val cover: File?,
        val detailItems: List<PDFEntity>,
        val dates: List<PDFDate>
    ) : PDFDocument(title)

    companion object {
        const val MAX_ENTRIES_COUNT_PER_DOC = 600
        const val MAX_MEDIA_FILES_PER_DOC = 300
        const val MEDIA_FILE_COMPRESS_MAX_WIDTH = 540
        const val MEDIA_FILE_COMPRESS_QUALITY = 70
        const val MEDIA_FILE_SIZE_LIMIT = 300 * 1000
    }
}
