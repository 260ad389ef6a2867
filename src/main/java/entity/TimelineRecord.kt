/*
 * Models timeline records as a sealed hierarchy with two variants: written entries, and records
 * that wrap another entity item. The base class holds the shared identity, metadata, organizers,
 * swatch, mood, stickers and visibility, and each variant passes its record type up to it. Entry
 * fixes its type to Entry and builds its medias from its own lists. TimelineItem takes its type
 * from the caller, checks at construction that its organizers match the wrapped item's model, and
 * reports no medias.
 */
package entity

import com.soywiz.klock.DateTime
import entity.entityData.BodyItem
import entity.entityData.allMedias
import entity.support.Item
import entity.support.TimelineRecordStickers
import entity.support.TimelineRecordType
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import utils.mapToStringJoinByComma
import value.Attachment
import value.TimelineVisibility

/**
 * Because the class is sealed, a when over a TimelineRecord can cover Entry and TimelineItem
 * without an else branch; type is open so TimelineItem can narrow it to
 * TimelineRecordType.TimelineItem.
 */
sealed class TimelineRecord(
    override val id: String,
    override val metaData: EntityMetaData,
    override val organizers: List<Item<Organizer>>,
    override val swatch: Swatch?,
    override val moodAndFeels: MoodAndFeels?,
    open val stickers: TimelineRecordStickers,
    open val visibility: TimelineVisibility,
    open val type: TimelineRecordType,
) : Entity, Organizable, HasSwatch, HasMood, Commentable, ContainMedia {
    data class Entry(
        override val id: String,
        override val metaData: EntityMetaData,
        override val organizers: List<Item<Organizer>>,
        override val swatch: Swatch?,
        override val moodAndFeels: MoodAndFeels?,
        override val title: String,
        override val stickers: TimelineRecordStickers,
        override val visibility: TimelineVisibility,
        val body: List<BodyItem>,
        val topMedias: List<String>,
        val attachments: List<Attachment>,
        val template: String?,
        val ofWriteLater: String?,
    ) : TimelineRecord(
        id,
        metaData,
        organizers,
        swatch,
        moodAndFeels,
        stickers,
        visibility,
        TimelineRecordType.Entry
    ), HasTitle {
        /**
         * Recomputed on every read rather than stored: top medias come first, then those gathered
         * from the body items, and the list concatenation keeps duplicates.
         */
        override val medias: List<String>
            get() = topMedias + body.allMedias()
    }

    data class TimelineItem(
        override val id: String,
        override val metaData: EntityMetaData,
        override val organizers: List<Item<Organizer>>,
        override val swatch: Swatch?,
        override val moodAndFeels: MoodAndFeels?,
        override val stickers: TimelineRecordStickers,
        override val visibility: TimelineVisibility,
        override val type: TimelineRecordType.TimelineItem,
        val timelineItem: Item<Entity>
    ) : TimelineRecord(
        id,
        metaData,
        organizers,
        swatch,
        moodAndFeels,
        stickers,
        visibility,
        type,
    ) {
        /**
         * These checks run in the constructor, so copy() repeats them too; a failed require throws
         * IllegalArgumentException and no instance is created.
         */
        init {
            // Only habit records and tracking records are checked here; every other model passes
            // this step.
            when (timelineItem.model) {
                // A single organizer whose model is HabitModel is enough; a habit record with none
                // fails.
                HabitRecordModel -> require(organizers.any { it.model == HabitModel }) { "organizers must contain habit" }
                TrackingRecordModel -> require(organizers.any { it.model == TrackerModel }) { "organizers must contain tracker" }
                else -> {}
            }

            // Tasks and goals created after 2024 must list their own item among the organizers
            if ((timelineItem.model == TaskModel || timelineItem.model == GoalModel) && metaData.dateCreated.yearInt > 2024) {
                // The message renders the wrapped item and every organizer with asString, so the
                // mismatch shows in the exception.
                require(
                    organizers.contains(
                        timelineItem
                    )
                ) { "organizers must contain timelineItem: timelineItem: ${timelineItem.asString()}; organizers: ${organizers.mapToStringJoinByComma { it.asString() }}" }
            }
        }

        /**
         * A wrapped item contributes no medias to the record.
         */
        override val medias: List<String>
            get() = emptyList()
    }

    companion object {
        const val PHOTOS_GROUP_PREFIX = "photosGroup:"
    }

}
