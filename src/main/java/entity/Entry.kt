package entity

import entity.entityData.BodyItem
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntryType
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * A journal entry of the generation before TimelineRecord (stored as "entries"): data/storingEntity/Entry.kt
 * and data/firebaseEntity/EntryFB.kt read and write it. timelineItem is the item it records, if any.
 */
data class Entry(
    override val id: String,
    override val metaData: EntityMetaData,
    val title: String,
    override val organizers: List<Item<Organizer>>,
    val swatch: Swatch?,
    val topMedias: List<Item<Media>>,
    val moodAndFeels: MoodAndFeels?,
    val type: EntryType,
    val template: String?,
    val timelineItem: Item<Entity>?,
    val ofWriteLater: String?,
    val body: List<BodyItem>
) : Organizable
