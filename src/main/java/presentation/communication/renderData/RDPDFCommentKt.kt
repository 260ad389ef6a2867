/*
 * Builds comment render data by converting the timestamp and each text element; a missing
 * moodAndFeels stays null instead of being converted.
 */
@file:JvmName("RDPDFCommentKt")

package presentation.communication.renderData

import data.pdf.PDFComment

fun PDFComment.toRD(): RDPDFComment = RDPDFComment(
    dateTime = this.dateTime.toRD(),
    moodAndFeels = this.moodAndFeels?.toRD(),
    text = this.text.map { it.toRD() }
)
