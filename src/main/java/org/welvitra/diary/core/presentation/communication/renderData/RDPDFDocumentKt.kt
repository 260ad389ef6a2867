package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFDocument
import data.pdf.toPlainText

/**
 * Both kinds take their plain-text title from the document title, the same one the title
 * elements show.
 */
fun PDFDocument.toRD(): RDPDFDocument  {
    // The Entry cast throws ClassCastException if entry.toRD() yields any other RDPDFDateContent
    // kind.
    return when (this) {
        is PDFDocument.SingleEntry -> RDPDFDocument.SingleEntry(
            entry.toRD() as RDPDFDateContent.Entry,
            title.map { it.toRD() },
            title.toPlainText()
        )
        is PDFDocument.Timeline -> RDPDFDocument.Timeline(
            title.map { it.toRD() },
            title.toPlainText(),
            description,
            cover?.toRD(),
            detailItems.map { it.toRD() },
            dates.map { it.toRD() }
        )
    }
}
