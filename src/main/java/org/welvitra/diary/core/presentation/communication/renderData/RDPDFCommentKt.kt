/*
 * Converts a comment to render data. A null mood stays null, and every other field is converted by
 * its own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFComment

fun PDFComment.toRD(): RDPDFComment {
    return RDPDFComment(
        dateTime.toRD(),
        moodAndFeels?.toRD(),
        text.map { it.toRD() }
    )
}
