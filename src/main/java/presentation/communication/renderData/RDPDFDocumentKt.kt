package presentation.communication.renderData

import component.pdf.PDFDateContent
import data.pdf.PDFDocument
import data.pdf.toPlainText

/**
 * titlePlainText is the plain text of the document title, so for an untitled SingleEntry it is the
 * same "Entry" as the title elements. The mapped entry must be an RDPDFDateContent.Entry, or the
 * cast throws ClassCastException.
 */
fun PDFDocument.toRD(): RDPDFDocument {
    return when (val document = this) {
        is PDFDocument.SingleEntry -> RDPDFDocument.SingleEntry(
            entry = (document.entry as PDFDateContent).toRD() as RDPDFDateContent.Entry,
            title = document.title.map { it.toRD() },
            titlePlainText = document.title.toPlainText(),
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
