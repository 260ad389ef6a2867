/*
 * Maps data-layer PDF body items to render-data items. toRD separates media groups from text
 * nodes, and text nodes go through toRDPDFBodyItemTextGroup, which picks the matching text kind.
 * Nested elements are converted by their own toRD overloads, so list order and length are kept.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFBodyItem

/**
 * Keeps indent and each kind's own field (heading level, number, checked flag); text elements
 * convert in order, so empty text stays empty.
 */
fun PDFBodyItem.TextNode.toRDPDFBodyItemTextGroup(): RDPDFBodyItem.TextNode {
    // The when has no else branch, so adding a text kind to the source type stops compilation
    // until a matching branch is added here.
    return when (this) {
        is PDFBodyItem.TextNode.Heading -> RDPDFBodyItem.TextNode.Heading(
            elements.map { it.toRD() },
            level,
            indent
        )
        is PDFBodyItem.TextNode.Paragraph -> RDPDFBodyItem.TextNode.Paragraph(
            elements.map { it.toRD() },
            indent
        )
        is PDFBodyItem.TextNode.Bullet -> RDPDFBodyItem.TextNode.Bullet(
            elements.map { it.toRD() },
            indent
        )
        is PDFBodyItem.TextNode.Numbered -> RDPDFBodyItem.TextNode.Numbered(
            elements.map { it.toRD() },
            number,
            indent
        )
        is PDFBodyItem.TextNode.Checkbox -> RDPDFBodyItem.TextNode.Checkbox(
            elements.map { it.toRD() },
            checked,
            indent
        )
        is PDFBodyItem.TextNode.Quote -> RDPDFBodyItem.TextNode.Quote(
            elements.map { it.toRD() },
            indent
        )
        is PDFBodyItem.TextNode.Code -> RDPDFBodyItem.TextNode.Code(
            elements.map { it.toRD() },
            indent
        )
    }
}

fun PDFBodyItem.toRD(): RDPDFBodyItem {
    // Medias keeps its indent and converts each media in order, so an empty media list stays
    // empty.
    return when (this) {
        is PDFBodyItem.Medias -> RDPDFBodyItem.Medias(medias.map { it.toRD() }, indent)
        is PDFBodyItem.TextNode -> toRDPDFBodyItemTextGroup()
    }
}
