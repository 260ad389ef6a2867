/*
 * Holds render data for a tracking entry on the timeline: entity, title, onTimelineInfoNN and
 * swatch are passed to RDUITimelineItem, while sections, media, note and attachments stay here.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * As a data class, its equality and copy() cover every listed property, including both media
 * lists.
 */
data class RDUITrackingRecord(
        override val entity: RDItem,
        val onTimelineInfoNN: RDUIOnTimelineInfo,
        override val displayingTitle: String,
        val summary: String,
        val sections: List<RDUITrackingSection>,
        override val swatch: RDSwatch?,
        val tracker: RDUIItem.Valid,
        val date: RDDateTimeDate,
        val topMedias: List<RDUIJIFile>,
        val allMedias: List<RDUIJIFile>,
        val textNote: String,
        val attachments: List<RDUIAttachment>
) : RDUITimelineItem(entity, displayingTitle, onTimelineInfoNN, swatch)
