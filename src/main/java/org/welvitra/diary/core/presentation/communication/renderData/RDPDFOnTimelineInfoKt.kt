/*
 * Converts a PDFOnTimelineInfo into render data, converting each nested value by its own toRD,
 * with a missing mood staying null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFOnTimelineInfo

fun PDFOnTimelineInfo.toRD(): RDPDFOnTimelineInfo = RDPDFOnTimelineInfo(
    dateTime = dateTime.toRD(),
    moodAndFeels = moodAndFeels?.toRD(),
    comments = comments.map { it.toRD() },
    detailItems = detailItems.map { it.toRD() }
)
