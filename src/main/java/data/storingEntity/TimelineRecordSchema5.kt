/*
 * Holds one stored timeline record as an immutable value, with equality, hashing and copy
 * generated from all twelve constructor fields.
 */
package data.storingEntity

import entity.Entity
import entity.EntityMetaData
import entity.MoodAndFeels
import entity.Organizer
import entity.entityData.BodyItem
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Swatch, moodAndFeels, template, timelineItem and ofWriteLater may be null; the list fields
 * cannot be null but may be empty.
 */
internal data class TimelineRecordSchema5 (
        val id: String,
        val metaData: EntityMetaData,
        val title: String,
        val organizers: List<Item<Organizer>>,
        val swatch: Swatch?,
        val topMedias: List<String>,
        val moodAndFeels: MoodAndFeels?,
        val type: TimelineRecordTypeSchema1,
        val template: String?,
        val timelineItem: Item<Entity>?,
        val ofWriteLater: String?,
        val body: List<BodyItem>
)
