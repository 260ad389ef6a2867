/*
 * Converts PDF rich content to render data by mapping each media and body item.
 */
package presentation.communication.renderData

import data.pdf.PDFRichContent

fun PDFRichContent.toRD() =
    RDPDFRichContent(
        topMedias.map {it.toRD() },
        body.map { it.toRD() }
    )
