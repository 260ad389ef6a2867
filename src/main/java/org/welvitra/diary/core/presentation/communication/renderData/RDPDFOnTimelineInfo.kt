/*
 * Render data for an item's place on a PDF timeline; moodAndFeels may be null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPDFOnTimelineInfo(
        val dateTime: RDDateTime,
        val moodAndFeels: RDPDFMoodAndFeels?,
        val comments: List<RDPDFComment>,
        val detailItems: List<RDPDFEntity>
)
