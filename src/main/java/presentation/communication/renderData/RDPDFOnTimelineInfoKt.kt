/*
 * Converts a PDFOnTimelineInfo field by field. A null moodAndFeels stays null through the safe
 * call, and both lists keep their order.
 */
@file:JvmName("RDPDFOnTimelineInfoKt")

package presentation.communication.renderData

import data.pdf.PDFOnTimelineInfo

fun PDFOnTimelineInfo.toRD(): RDPDFOnTimelineInfo = RDPDFOnTimelineInfo(
        dateTime.toRD(),
        moodAndFeels?.toRD(),
        comments.map { it.toRD() },
        detailItems.map { it.toRD() }
)
