@file:JvmName("RDPDFBodyItemKt")

package presentation.communication.renderData

import data.pdf.PDFBodyItem

/**
 * Heading keeps its type, Numbered its number and Checkbox its isChecked. Headings carry no
 * isContinuation. The when has no else, so a new TextNode subtype fails to compile until it is
 * mapped here.
 */
fun PDFBodyItem.TextNode.toRDPDFBodyItemTextGroup(): RDPDFBodyItem.TextNode = when (this) {
    is PDFBodyItem.TextNode.Paragraph -> RDPDFBodyItem.TextNode.Paragraph(this.text.map { it.toRD() }, indent, isContinuation)
    is PDFBodyItem.TextNode.Heading -> RDPDFBodyItem.TextNode.Heading(this.text.map { it.toRD() }, type, indent)
    is PDFBodyItem.TextNode.Bullet -> RDPDFBodyItem.TextNode.Bullet(this.text.map { it.toRD() }, indent, isContinuation)
    is PDFBodyItem.TextNode.Numbered -> RDPDFBodyItem.TextNode.Numbered(this.text.map { it.toRD() }, number, indent, isContinuation)
    is PDFBodyItem.TextNode.Checkbox -> RDPDFBodyItem.TextNode.Checkbox(this.text.map { it.toRD() }, isChecked, indent, isContinuation)
    is PDFBodyItem.TextNode.Quote -> RDPDFBodyItem.TextNode.Quote(this.text.map { it.toRD() }, indent, isContinuation)
    is PDFBodyItem.TextNode.Code -> RDPDFBodyItem.TextNode.Code(this.text.map { it.toRD() }, indent, isContinuation)
}

/**
 * TextNode cases go to toRDPDFBodyItemTextGroup, so text node mapping lives in one place.
 */
fun PDFBodyItem.toRD(): RDPDFBodyItem = when (this) {
    is PDFBodyItem.Medias -> RDPDFBodyItem.Medias(this.medias.map { it.toRD() }, indent)
    is PDFBodyItem.TextNode -> this.toRDPDFBodyItemTextGroup()
}
