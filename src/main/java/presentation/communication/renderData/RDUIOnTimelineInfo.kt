/*
 * Serializable render-data form of one timeline entry, bundling its date-time, optional mood and
 * swatch, comments, valid organizers and stickers.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIOnTimelineInfo(
        val timelineEntry: String,
        val dateTime: RDDateTime,
        val moodAndFeels: RDUIMoodAndFeels?,
        val comments: List<RDUIComment>,
        val organizers: List<RDUIItem.Valid>,
        val swatch: RDSwatch?,
        val stickers: RDUITimelineRecordStickers
)
