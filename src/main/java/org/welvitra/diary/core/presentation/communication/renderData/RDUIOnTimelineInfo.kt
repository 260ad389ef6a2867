/*
 * Holds one timeline entry's render data: its text, date-time, optional mood and swatch, comments,
 * organizers and stickers.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIOnTimelineInfo(
        val timelineEntry: String,
        val dateTime: RDDateTime,
        val moodAndFeels: RDUIMoodAndFeels?,
        val comments: List<RDUIComment>,
        val organizers: List<RDUIItem.Valid>,
        val swatch: RDSwatch?,
        val stickers: RDUITimelineRecordStickers
)
