/*
 * Builds TimelineRecord entities from TimelineRecordData as either an Entry or a TimelineItem
 * variant, chosen by the data's type. The helpers timelineItem and withTemplate first build the
 * data through TimelineRecordData, then pass it through fromData. update round-trips an existing
 * record through its data and keeps the same id. Records that wrap a timeline item get an id
 * derived from that item's id, so building a record for the same item twice yields the same id.
 */
package org.welvitra.diary.appcore.component.factory

import com.soywiz.klock.DateTime
import component.factory.EntityFactory
import entity.Entity
import entity.EntityMetaData
import entity.Organizer
import entity.Template
import entity.TimelineItem
import entity.TimelineRecord
import entity.entityData.TimelineRecordData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.Item
import entity.support.TimelineRecordType
import entity.toItem
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.repository.IdGenerator

object TimelineRecordFactory: EntityFactory<TimelineRecord> {

    // Records of timeline items get an id derived from the item's id
    fun idForTimelineItem(timelineItem: Item<Entity>): String {
        // Plain suffix concatenation: an item with id "a7" gives "a7timeline".
        return "${timelineItem.id}timeline"
    }

    override fun fromData(data: EntityData<out TimelineRecord>, id: String?, encryption: Boolean): TimelineRecord {
        val data = data as TimelineRecordData

        // Metadata is computed once here from the encryption flag and the data's creation date,
        // for either variant.
        val entityData = EntityMetaData.updateOrNew(encryption, data.dateCreated)
        return when (data.type) {
            TimelineRecordType.Entry -> {
                // Entry records with no id get a freshly generated id, and topMedias is copied
                // into a mutable list for the record.
                TimelineRecord.Entry(id = id ?: IdGenerator.newId(),
                        metaData = entityData,
                        organizers = data.organizers,
                        swatch = data.swatch,
                        moodAndFeels = data.moodAndFeels,
                        title = data.title,
                        stickers = data.stickers,
                        visibility = data.visibility,
                        body = data.body,
                        topMedias = data.topMedias.toMutableList(),
                        attachments = data.attachments,
                        template = data.template,
                        ofWriteLater = data.ofWriteLater)
            }
            is TimelineRecordType.TimelineItem -> {
                // With no id, the id is derived from the wrapped item. timelineItem must be
                // non-null for this variant, otherwise the !! throws a NullPointerException.
                TimelineRecord.TimelineItem(id = id ?: idForTimelineItem(data.timelineItem!!),
                        metaData = entityData,
                        organizers = data.organizers,
                        swatch = data.swatch,
                        moodAndFeels = data.moodAndFeels,
                        stickers = data.stickers,
                        visibility = data.visibility,
                        type = data.type as TimelineRecordType.TimelineItem,
                        timelineItem = data.timelineItem!!)
            }
        }
    }

    /**
     * Passes the derived id explicitly, so the record id matches what idForTimelineItem gives for
     * this item.
     */
    fun timelineItem(item: TimelineItem, dateTime: DateTime, organizers: List<Item<Organizer>>, swatch: Swatch?, encryption: Boolean): TimelineRecord {
        val data = TimelineRecordData.timelineItem(item, dateTime, organizers, swatch)
        val id = idForTimelineItem(item.toItem())
        return fromData(data, id, encryption)
    }

    fun withTemplate(templateEntity: Template, encryption: Boolean): TimelineRecord {
        val data = TimelineRecordData.withTemplate(templateEntity)
        // A null id leaves the id choice to fromData, according to the type that withTemplate put
        // in the data.
        return fromData(data, null, encryption)
    }

    /**
     * The callback returns Unit, so it must change the data object in place; the rebuilt record
     * keeps the entity's id.
     */
    override fun update(entity: TimelineRecord, encryption: Boolean, update: (EntityData<out TimelineRecord>) -> Unit): TimelineRecord {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }
}
