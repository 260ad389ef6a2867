/*
 * Describes a stored timeline record in two variants, a written entry or a link to a timeline
 * item. The sealed base holds the fields both share and sets the type tag from each subclass's
 * constructor, so the tag always matches the subclass. Each variant answers ContainMedia in its
 * own way.
 */
package data.storingEntity

import entity.Commentable
import entity.ContainMedia
import entity.Entity
import entity.EntityMetaData
import entity.HasMood
import entity.HasSwatch
import entity.HasTitle
import entity.MoodAndFeels
import entity.Organizable
import entity.Organizer
import entity.entityData.BodyItem
import entity.entityData.allMedias
import entity.support.Item
import entity.support.TimelineRecordStickers
import org.welvitra.diary.appcore.entity.support.Swatch
import value.Attachment

/**
 * Callers can branch on the subclass or on type; no constructor takes type as an argument, so the
 * two cannot disagree.
 */
sealed class TimelineRecordSchema6(
        override val id: String,
        override val metaData: EntityMetaData,
        override val organizers: List<Item<Organizer>>,
        override val swatch: Swatch?,
        override val moodAndFeels: MoodAndFeels?,
        open val stickers: TimelineRecordStickers,
        val type: TimelineRecordTypeSchema1
) : Entity, Organizable, HasSwatch, HasMood, Commentable, ContainMedia {

    data class Entry(
            override val id: String,
            override val metaData: EntityMetaData,
            override val organizers: List<Item<Organizer>>,
            override val swatch: Swatch?,
            override val moodAndFeels: MoodAndFeels?,
            override val title: String,
            override val stickers: TimelineRecordStickers,
            val body: List<BodyItem>,
            val topMedias: List<String>,
            val attachments: List<Attachment>,
            val template: String?,
            val ofWriteLater: String?
    ) : TimelineRecordSchema6(id, metaData, organizers, swatch, moodAndFeels, stickers, TimelineRecordTypeSchema1.Entry), HasTitle {

        /**
         * Rebuilt on every read by joining topMedias first and then the body's medias. Duplicates
         * are kept, so one media in both lists appears twice.
         */
        override val medias: List<String>
            get() = topMedias + body.allMedias()
    }

    /**
     * Holds the linked timeline item only as an Item reference, not its content.
     */
    data class TimelineItem(
            override val id: String,
            override val metaData: EntityMetaData,
            override val organizers: List<Item<Organizer>>,
            override val swatch: Swatch?,
            override val moodAndFeels: MoodAndFeels?,
            override val stickers: TimelineRecordStickers,
            val timelineItem: Item<entity.TimelineItem>
    ) : TimelineRecordSchema6(id, metaData, organizers, swatch, moodAndFeels, stickers, TimelineRecordTypeSchema1.TimelineItem) {

        /**
         * Always empty: this variant owns no media of its own.
         */
        override val medias: List<String>
            get() = emptyList()

    }
}
