/*
 * Builds a single-entry PDF document with an untitled entry and checks that the title elements of
 * its render data join to "Entry", and that titlePlainText gives the same text.
 */
package presentation.communication.renderData

import com.soywiz.klock.DateTime
import component.pdf.PDFDateContent
import data.pdf.PDFDocument
import data.pdf.PDFOnTimelineInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The render data of a PDF document that the export sends to the view. */
class RDPDFDocumentKtTest {

    @Test
    fun anUntitledEntrysPlainTextTitleIsTheTitleItsElementsShow() {
        // Apart from the epoch date, every argument is null or empty, so nothing here supplies a
        // title.
        val entry = PDFDateContent.Entry(PDFOnTimelineInfo(DateTime.fromUnix(0L), null, emptyList(), emptyList()),
            emptyList(), emptyList(), emptyList())
        val document = PDFDocument.SingleEntry(entry).toRD()
        assertEquals("Entry", document.title.joinToString("") { it.text })
        assertEquals("Entry", document.titlePlainText)
    }
}
