package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFBodyItem

/**
 * Keeps indent and each kind's own field (heading type, number, checked flag); text elements
 * convert in order, so empty text stays empty.
 */
fun PDFBodyItem.TextNode.toRDPDFBodyItemTextGroup(): RDPDFBodyItem.TextNode {
    return when (this) {
        is PDFBodyItem.TextNode.Heading -> RDPDFBodyItem.TextNode.Heading(
            text.map { it.toRD() },
            type,
            indent
        )
        is PDFBodyItem.TextNode.Paragraph -> RDPDFBodyItem.TextNode.Paragraph(
            text.map { it.toRD() },
            indent
        )
        is PDFBodyItem.TextNode.Bullet -> RDPDFBodyItem.TextNode.Bullet(
            text.map { it.toRD() },
            indent
        )
        is PDFBodyItem.TextNode.Numbered -> RDPDFBodyItem.TextNode.Numbered(
            text.map { it.toRD() },
            number,
            indent
        )
        is PDFBodyItem.TextNode.Checkbox -> RDPDFBodyItem.TextNode.Checkbox(
            text.map { it.toRD() },
            isChecked,
            indent
        )
        is PDFBodyItem.TextNode.Quote -> RDPDFBodyItem.TextNode.Quote(
            text.map { it.toRD() },
            indent
        )
        is PDFBodyItem.TextNode.Code -> RDPDFBodyItem.TextNode.Code(
            text.map { it.toRD() },
            indent
        )
    }
}

fun PDFBodyItem.toRD(): RDPDFBodyItem {
    // With no else branch, a new PDFBodyItem subtype fails to compile here until it is mapped.
    return when (this) {
        is PDFBodyItem.Medias -> RDPDFBodyItem.Medias(medias.map { it.toRD() }, indent)
        is PDFBodyItem.TextNode -> toRDPDFBodyItemTextGroup()
    }
}
