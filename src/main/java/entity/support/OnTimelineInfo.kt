/*
 * Holds the timeline-facing fields of a record: entry id, time, mood, organizers, swatch and
 * stickers. The constructor is internal, so callers elsewhere build instances through the
 * companion factories. Each factory leaves mood null and stickers empty.
 */
package entity.support

import com.soywiz.klock.DateTime

import entity.MoodAndFeels
import entity.Organizer
import entity.TimelineItem
import entity.toItem

import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.getOrganizersFromParents

data class OnTimelineInfo internal constructor(
    val timelineEntry: String,
    val dateTime: DateTime,
    val moodAndFeels: MoodAndFeels?,
    val organizers: List<Item<Organizer>>,
    val swatch: Swatch?,
    val stickers: TimelineRecordStickers
) {
    companion object {
        /**
         * Takes the record id derived from the item and the item's creation time. It merges the
         * given organizers with those inherited from parents; distinct keeps the first occurrence,
         * so the given ones stay first.
         */
        fun newForTimelineItem(timelineItem: TimelineItem, organizers: List<Item<Organizer>>, swatch: Swatch?): OnTimelineInfo {

            return OnTimelineInfo(
                timelineEntry = TimelineRecordFactory.idForTimelineItem(timelineItem.toItem()),
                dateTime = timelineItem.metaData.dateCreated,
                moodAndFeels = null,
                organizers = (organizers + timelineItem.getOrganizersFromParents()).distinct(),
                swatch = swatch,
                stickers = TimelineRecordStickers.empty()
            )
        }

        /**
         * Placeholder info with a fixed id and date and no organizers.
         */
        fun notFound(): OnTimelineInfo {
            return OnTimelineInfo(
                "empty",
                DateTime(2000, 1, 1),
                null,
                listOf(),
                null,
                TimelineRecordStickers.empty()
            )
        }

        /**
         * Copies the organizers from the UI-side original, unwrapping each entry through item, and
         * copies its swatch, but uses the new item's id and the given date.
         */
        fun duplicate(original: UIOnTimelineInfo, timelineItem: Item<out TimelineItem>, dateTime: DateTime): OnTimelineInfo {
            return OnTimelineInfo(
                timelineEntry = TimelineRecordFactory.idForTimelineItem(timelineItem),
                dateTime = dateTime,
                moodAndFeels = null,
                organizers = original.organizers.map { it.item },
                swatch = original.swatch,
                stickers = TimelineRecordStickers.empty()
            )
        }
    }
}
