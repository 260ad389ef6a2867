package presentation.communication.renderData

import component.pdf.PDFDateContent
import data.pdf.PDFDocument
import data.pdf.toPlainText

/**
 * For SingleEntry, titlePlainText comes from the entry's own title, not the document title. The
 * mapped entry must be an RDPDFDateContent.Entry, or the cast throws ClassCastException.
 */
fun PDFDocument.toRD(): RDPDFDocument {
    return when (val document = this) {
        is PDFDocument.SingleEntry -> RDPDFDocument.SingleEntry(
            entry = (document.entry as PDFDateContent).toRD() as RDPDFDateContent.Entry,
            title = document.title.map { it.toRD() },
            titlePlainText = document.entry.title.toPlainText(),
        )
        is PDFDocument.Timeline -> RDPDFDocument.Timeline(
            title = document.title.map { it.toRD() },
            titlePlainText = document.title.toPlainText(),
            description = document.description,
            cover = document.cover?.toRD(),
            detailItems = document.detailItems.map { it.toRD() },
            dates = document.dates.map { it.toRD() }
        )
    }
}
