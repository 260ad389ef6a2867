/*
 * Holds an OnTimelineInfo in a JSON-serializable shape and converts it back to the domain type.
 * The date-time is kept as epoch millis without a time zone, and nested parts use their own
 * serializable classes. Optional fields default to null or an empty list, so JSON that lacks them
 * still decodes.
 */
package serializable

import entity.Organizer
import entity.support.OnTimelineInfo
import entity.support.TimelineRecordStickers
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class OnTimelineInfoSerializable(
        val timelineEntry: String,
        val dateTime: Long,
        val moodAndFeels: MoodAndFeelsSerializable? = null,
        val organizers: List<ItemSerializable> = emptyList(),
        val swatch: SwatchSerializable? = null,
        val stickers: TimelineRecordStickersSerializable? = null
) {

    fun stringify(): String {
        return JSON.stringify(OnTimelineInfoSerializable.serializer(), this)
    }


    /**
     * Organizers are deduplicated with distinct after conversion, and absent stickers fall back to
     * TimelineRecordStickers.empty() rather than null.
     */
    fun toOnTimelineInfo(): OnTimelineInfo {
        return OnTimelineInfo(
                timelineEntry = timelineEntry,
                dateTime = dateTime.toDateTimeFromNoTzMillis(),
                moodAndFeels = moodAndFeels?.toMoodAndFeels(),
                organizers = organizers.map { it.toItem<Organizer>() }.distinct(),
                swatch = swatch?.toSwatch(),
                stickers = stickers?.toTimelineRecordStickers() ?: TimelineRecordStickers.empty()
        )
    }

}
