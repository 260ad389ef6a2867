/*
 * Converts PDFRichContent into render data by converting each top medium and body item in order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFRichContent

fun PDFRichContent.toRD(): RDPDFRichContent =
    RDPDFRichContent(
        topMedias = topMedias.map {it.toRD()},
        body = body.map {it.toRD()}
    )
