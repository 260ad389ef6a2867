@file:JvmName("RDPDFBodyItemKt")

package presentation.communication.renderData

import data.pdf.PDFBodyItem

/**
 * Heading keeps its level as type, Numbered its number and Checkbox its checked. Headings carry
 * no continuation. The when has no else, so a new TextNode subtype fails to compile until it is
 * mapped here.
 */
fun PDFBodyItem.TextNode.toRDPDFBodyItemTextGroup(): RDPDFBodyItem.TextNode = when (this) {
    is PDFBodyItem.TextNode.Paragraph -> RDPDFBodyItem.TextNode.Paragraph(this.elements.map { it.toRD() }, indent, isContinued)
    is PDFBodyItem.TextNode.Heading -> RDPDFBodyItem.TextNode.Heading(this.elements.map { it.toRD() }, level, indent)
    is PDFBodyItem.TextNode.Bullet -> RDPDFBodyItem.TextNode.Bullet(this.elements.map { it.toRD() }, indent, isContinued)
    is PDFBodyItem.TextNode.Numbered -> RDPDFBodyItem.TextNode.Numbered(this.elements.map { it.toRD() }, number, indent, isContinued)
    is PDFBodyItem.TextNode.Checkbox -> RDPDFBodyItem.TextNode.Checkbox(this.elements.map { it.toRD() }, checked, indent, isContinued)
    is PDFBodyItem.TextNode.Quote -> RDPDFBodyItem.TextNode.Quote(this.elements.map { it.toRD() }, indent, isContinued)
    is PDFBodyItem.TextNode.Code -> RDPDFBodyItem.TextNode.Code(this.elements.map { it.toRD() }, indent, isContinued)
}

/**
 * TextNode cases go to toRDPDFBodyItemTextGroup, so text node mapping lives in one place.
 */
fun PDFBodyItem.toRD(): RDPDFBodyItem = when (this) {
    is PDFBodyItem.Medias -> RDPDFBodyItem.Medias(this.medias.map { it.toRD() }, indent)
    is PDFBodyItem.TextNode -> this.toRDPDFBodyItemTextGroup()
}
