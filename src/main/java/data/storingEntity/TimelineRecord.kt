/*
 * Converts stored timeline records into TimelineRecord entities and back, migrating older schema
 * versions on read. toEntity dispatches on metaData.schema. Versions 0–5 are read into a Schema5
 * shape, lifted to Schema6 with no stickers or attachments, and then resolved. Version 6 is read
 * as Schema6 and resolved the same way. Version 7 maps straight to the current entity. Resolving a
 * Schema6 timeline item loads the linked entity from LocalDatabase to derive its subtype and extra
 * organizers. toStoringData writes the current shape, splitting organizers into labels and places
 * and leaving out empty stickers and default visibility.
 */
package data.storingEntity

import component.factory.TaskFactory
import data.StoringDataUtils
import entity.Entity
import entity.EntityStoringData
import entity.Goal
import entity.HabitRecord
import entity.Organizer
import entity.ScheduledItem
import entity.Snapshot
import entity.Task
import entity.TaskInstance
import entity.TimelineItem
import entity.TimelineRecord
import entity.TodoSection
import entity.TrackingRecord
import entity.places
import entity.toItem
import entity.support.Item
import entity.support.TimelineRecordStickers
import entity.support.TimelineRecordType
import entity.support.isEmpty
import entity.support.timelineRecordType
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.platform.formatTimeStamp
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.loge
import serializable.AttachmentSerializable
import serializable.TimelineRecordStickersSerializable
import serializable.intValue
import serializable.toSerializable
import utils.filterOutPlaces
import utils.getObjectives
import value.TimelineVisibility
import java.util.NoSuchElementException

/**
 * Builds the current entity from stored data. Only schema versions 0 to 7 are accepted; any other
 * version throws IllegalArgumentException with no message. encryptionShouldEncrypt is applied only
 * on the migration paths (versions 0 to 6); a version 7 record keeps its stored metadata as
 * converted.
 */
@Suppress("UNCHECKED_CAST")
suspend fun TimelineRecordStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): TimelineRecord {
    // Older versions are upgraded step by step: 0–5 to Schema6, then Schema6 to the current
    // record, so later steps can rely on the earlier ones.
    return when (metaData.schema) {
        in 0..5 -> {
            // These versions share one set of fields, so they are all read into the Schema5 shape.
            // Stickers and attachments are not read here because this shape has no place for them.
            // Top media items are reduced to their ids.
            val schema1 = TimelineRecordSchema5(
                id = id,
                metaData = metaData.toEntityMetaData() ,
                title = title,
                organizers = organizers,
                swatch = swatches,
                topMedias = StoringDataUtils.photoAndVideoItemsToJIFileItems(topMedias).map { it.id },
                moodAndFeels = moodAndFeels,
                type = TimelineRecordTypeSchema1.fromIntValue(type),
                template = template,
                timelineItem = timelineItem,
                ofWriteLater = ofWriteLater,
                body = body)
            // The first step is pure. It chooses the Entry or TimelineItem variant from the type
            // and overwrites the encryption flag in the metadata.
            val schema6 = toSchema6(schema1, encryptionShouldEncrypt)
            // The second step needs the database because a timeline item's subtype and organizers
            // come from the entity it points to.
            toSchema6(schema6, localDatabase, encryptionShouldEncrypt)
        }
        6 -> {
            // The stored int is read with the older two-valued type, so a version 6 record is
            // either an Entry or a plain TimelineItem with no finer subtype yet.
            val subType = TimelineRecordTypeSchema1.fromIntValue(type)
            val schema = when (subType) {
                // Stickers and attachments are stored as serialized strings. A null column becomes
                // empty stickers or an empty list rather than failing.
                TimelineRecordTypeSchema1.Entry -> {
                    TimelineRecordSchema6.Entry(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        organizers = organizers,
                        swatch = swatches,
                        moodAndFeels = moodAndFeels,
                        title = title,
                        body = body,
                        topMedias = StoringDataUtils.photoAndVideoItemsToJIFileItems(topMedias).map { it.id },
                        template = template,
                        ofWriteLater = ofWriteLater,
                        stickers = stickers?.let { TimelineRecordStickersSerializable.serializer().parse(it) }?.toTimelineRecordStickers() ?: TimelineRecordStickers.empty(),
                        attachments = attachments?.let { AttachmentSerializable.serializer().forList.parse(it) }?.map { it.toAttachment() } ?: emptyList()
                    )
                }
                // This variant carries no title, body, media or attachments. The cast assumes the
                // stored item references a TimelineItem entity, and it is not checked at runtime.
                TimelineRecordTypeSchema1.TimelineItem -> {
                    TimelineRecordSchema6.TimelineItem(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        organizers = organizers,
                        swatch = swatches,
                        moodAndFeels = moodAndFeels,
                        timelineItem = timelineItem as Item<TimelineItem>,
                        stickers = stickers?.let { TimelineRecordStickersSerializable.serializer().parse(it) }?.toTimelineRecordStickers() ?: TimelineRecordStickers.empty()
                    )
                }
            }
            // Version 6 data joins the migration at the same resolving step used for versions 0–5.
            toSchema6(schema, localDatabase, encryptionShouldEncrypt)
        }
        7 -> {
            // Version 7 stores the full subtype already, so no database lookup is needed and
            // visibility is read from its stored string.
            val recordType = TimelineRecordType.fromIntValue(type)
            return when (recordType) {
                TimelineRecordType.Entry -> {
                    TimelineRecord.Entry(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        organizers = organizers,
                        swatch = swatches,
                        moodAndFeels = moodAndFeels,
                        title = title,
                        body = body,
                        topMedias = StoringDataUtils.photoAndVideoItemsToJIFileItems(topMedias).map { it.id },
                        template = template,
                        ofWriteLater = ofWriteLater,
                        stickers = stickers?.let { TimelineRecordStickersSerializable.serializer().parse(it) }?.toTimelineRecordStickers() ?: TimelineRecordStickers.empty(),
                        attachments = attachments?.let { AttachmentSerializable.serializer().forList.parse(it) }?.map { it.toAttachment() } ?: emptyList(),
                        visibility = TimelineVisibility.fromStringValue(this.visibility)
                    )
                }
                is TimelineRecordType.TimelineItem -> {
                    // A Task or Goal timeline item also counts as an organizer of the record. For
                    // example, organizers [L1] with a Task item T becomes [L1, T]. If T is already
                    // in the list, or the item is of another model, the list is left unchanged.
                    val organizersIncludeSubtype = if (timelineItem != null && listOf(TaskModel, GoalModel).contains(timelineItem.model) && !this.organizers.contains(timelineItem)) {
                        this.organizers + (timelineItem as Item<Organizer>)
                    } else this.organizers
                    TimelineRecord.TimelineItem(
                            id = id,
                            metaData = metaData.toEntityMetaData(),
                            organizers = organizersIncludeSubtype,
                            swatch = swatches,
                            moodAndFeels = moodAndFeels,
                            timelineItem = this.timelineItem as Item<TimelineItem>,
                            stickers = stickers?.let { TimelineRecordStickersSerializable.serializer().parse(it) }?.toTimelineRecordStickers() ?: TimelineRecordStickers.empty(),
                            type = recordType,
                            visibility = TimelineVisibility.fromStringValue(this.visibility)
                    )
                }
            }
        }
        else -> throw IllegalArgumentException()
    }
}

/**
 * Writes either variant into the single stored row shape, stamping the metadata with
 * TimelineRecordModel.
 */
fun TimelineRecord.toStoringData(): TimelineRecordStoringData {
    return when (this) {
        is TimelineRecord.TimelineItem -> {
            // A timeline item stores an empty title, body and media and null attachments. Stickers
            // are stored only when non-empty and visibility only when not default, so both are
            // null otherwise. toEntity reads those nulls back as empty stickers and the default
            // visibility.
            TimelineRecordStoringData(
                id = id,
                metaData = metaData.toStoringEntityMetaData(TimelineRecordModel),
                title = "",
                labels = organizers.filterOutPlaces(),
                places = places,
                swatches = this.swatch,
                topMedias = emptyList(),
                moodAndFeels = moodAndFeels,
                type = type.intValue,
                timelineItem = timelineItem,
                attachments = null,
                ofWriteLater = null,
                body = emptyList(),
                stickers = stickers.takeIf { it.isEmpty().not() }?.toSerializable()?.stringify(),
                template = null,
                visibility = this.visibility.takeIf { it.isDefault().not() }?.toStringValue()
            )
        }
        is TimelineRecord.Entry -> return TimelineRecordStoringData(
                id = id,
                metaData = this.metaData.toStoringEntityMetaData(TimelineRecordModel),
                title = title,
                labels = this.organizers.filterOutPlaces(),
                places = places,
                swatches = swatch,
                topMedias = topMedias.map { it.toItem(JIFileModel) },
                moodAndFeels = moodAndFeels,
                type = type.intValue,
                timelineItem = null,
                ofWriteLater = ofWriteLater,
                body = body,
                stickers = stickers.takeIf { it.isEmpty().not() }?.toSerializable()?.stringify(),
                attachments = AttachmentSerializable.serializer().forList.stringify(attachments.map { it.toSerializable() }),
                template = template,
                visibility = visibility.takeIf { it.isDefault().not() }?.toStringValue()
        )
    }
}

/**
 * Lifts a Schema5 record to Schema6, choosing the variant from its type. New fields start empty,
 * and the encryption flag replaces whatever the metadata held.
 */
private fun toSchema6(schema5: TimelineRecordSchema5, encryptionShouldEncrypt: Boolean): TimelineRecordSchema6 {
    return when (schema5.type) {
        TimelineRecordTypeSchema1.Entry -> {
            TimelineRecordSchema6.Entry(
                    id = schema5.id,
                    metaData = schema5.metaData.copy(encryption = encryptionShouldEncrypt),
                    organizers = schema5.organizers,
                    swatch = schema5.swatch,
                    moodAndFeels = schema5.moodAndFeels,
                    title = schema5.title,
                    body = schema5.body,
                    topMedias = schema5.topMedias,
                    template = schema5.template,
                    ofWriteLater = schema5.ofWriteLater,
                    stickers = TimelineRecordStickers.empty(),
                    attachments = listOf()
            )
        }
        // A missing timeline item is replaced by a HabitRecordModel item with id "empty".
        // Resolving it later usually finds no entity and falls into the habit record branch of the
        // null-receiver path.
        TimelineRecordTypeSchema1.TimelineItem -> {
            TimelineRecordSchema6.TimelineItem(
                    id = schema5.id,
                    metaData = schema5.metaData.copy(encryption = encryptionShouldEncrypt),
                    organizers = schema5.organizers,
                    swatch = schema5.swatch,
                    moodAndFeels = schema5.moodAndFeels,
                    timelineItem = (schema5.timelineItem ?: Item(HabitRecordModel, "empty")) as Item<TimelineItem>,
                    stickers = TimelineRecordStickers.empty()
            )
        }
    }
}

/**
 * Resolves a Schema6 record into the current entity. Both variants migrate the metadata and
 * receive default visibility, since these schemas stored none.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun toSchema6(schema: TimelineRecordSchema6, localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): TimelineRecord {
    return when (schema) {
        is TimelineRecordSchema6.TimelineItem -> {
            // The lookup may yield null. The extension below accepts a nullable receiver, so a
            // missing entity is handled there instead of throwing here.
            val timelineItemEntityStoringData = localDatabase.get(schema.timelineItem as Item<Entity>)
            // The log lambda is only evaluated when a message is logged or an exception is built,
            // so the timestamp is formatted only on those paths.
            val (organizers, type) = timelineItemEntityStoringData.toSchema7OrganizersAndSubType(schema.organizers, schema.timelineItem, localDatabase
            ) { "timelineRecord: ${(schema).id}, dateCreated: ${(schema).metaData.dateCreated.formatTimeStamp()}" }
            TimelineRecord.TimelineItem(
                    id = schema.id,
                    metaData = schema.metaData.migrateToNewSchema(encryptionShouldEncrypt),
                    organizers = organizers,
                    swatch = schema.swatch,
                    moodAndFeels = schema.moodAndFeels,
                    timelineItem = schema.timelineItem,
                    stickers = schema.stickers,
                    type = type,
                    visibility = TimelineVisibility.defaultValue()
            )
        }
        is TimelineRecordSchema6.Entry -> {
            TimelineRecord.Entry(
                    id = schema.id,
                    metaData = schema.metaData.migrateToNewSchema(encryptionShouldEncrypt),
                    organizers = schema.organizers,
                    swatch = schema.swatch,
                    moodAndFeels = schema.moodAndFeels,
                    title = schema.title,
                    body = schema.body,
                    topMedias = schema.topMedias,
                    template = schema.template,
                    ofWriteLater = schema.ofWriteLater,
                    stickers = schema.stickers,
                    attachments = schema.attachments,
                    visibility = TimelineVisibility.defaultValue()
            )
        }
    }
}

/**
 * Derives the organizers and timeline subtype for a migrated timeline item from the entity it
 * points to, or from the item's model alone when the receiver is null.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun EntityStoringData<out Entity>?.toSchema7OrganizersAndSubType(organizers: List<Item<Organizer>>, timelineItem: Item<out Entity>, localDatabase: LocalDatabase, log: () -> String
): Pair<List<Item<Organizer>>, TimelineRecordType.TimelineItem> {
    // Every branch below either assigns subType or returns or throws before the final line reads
    // it, so the lateinit is never read unset.
    lateinit var subType: TimelineRecordType.TimelineItem
    // A null receiver means the linked entity was not found. It is logged, and the result is
    // decided by the item's model alone.
    if (this == null) {
        loge { " toSchema7OrganizersAndSubType: timelineItem null: ${log()}" }
        return when (timelineItem.model) {
            // Habit and tracking records add a HabitModel or TrackerModel item with id "empty".
            // Tasks and goals add the item itself. Any other model keeps the organizers unchanged
            // and becomes a Comment.
            HabitRecordModel -> organizers + listOf(Item(HabitModel, "empty")) to TimelineRecordType.TimelineItem.HabitRecord
            TrackingRecordModel -> organizers + listOf(Item(TrackerModel, "empty")) to TimelineRecordType.TimelineItem.TrackingRecord
            TaskModel -> organizers + listOf(timelineItem as Item<Organizer>) to TimelineRecordType.TimelineItem.Task
            GoalModel -> organizers + listOf(timelineItem as Item<Organizer>) to TimelineRecordType.TimelineItem.Goal
            else -> {
                organizers to TimelineRecordType.TimelineItem.Comment
            }
        }
    }
    // The linked entity is converted with encryption off. A null result is treated as corrupt data
    // and throws, rather than falling back.
    val tItem = this.toEntity(localDatabase, false) ?: throw NoSuchElementException("toSchema7OrganizersAndSubType: entity null for item: ${log()}")

    // Each case picks the organizer that the entity belongs to, such as a habit record's habit or
    // a snapshot's goal, task or habit. The subtype comes from the entity's own
    // timelineRecordType.
    val organizersAndSubtype: List<Item<Organizer>> = if (tItem is TimelineItem) {
        tItem.run {
            when (this) {
                is HabitRecord -> {
                    subType = this.timelineRecordType
                    listOf(habit.toItem(HabitModel))
                }
                is TrackingRecord -> {
                    subType = this.timelineRecordType
                    listOf(tracker.toItem(TrackerModel))
                }
                is ScheduledItem.Planner.CalendarSession -> {
                    // A calendar session contributes only the objectives found among its own
                    // organizers, not itself.
                    subType = tItem.timelineRecordType
                    this.organizers.getObjectives()
                }
                is Task -> {
                    subType = tItem.timelineRecordType
                    // A Task or Goal is itself the organizer, so it is converted to an item of its
                    // own.
                    listOf(this.toItem<Organizer>())
                }
                is Goal -> {
                    subType = tItem.timelineRecordType
                    listOf(this.toItem<Organizer>())
                }
                is Snapshot.Objective.Goal -> {
                    subType = this.timelineRecordType
                    listOf(goal.toItem(GoalModel))
                }
                is Snapshot.Objective.Task -> {
                    subType = this.timelineRecordType
                    listOf(task.toItem(TaskModel))
                }
                is Snapshot.Objective.Habit -> {
                    subType = this.timelineRecordType
                    listOf(habit.toItem(HabitModel))
                }
                else -> {
                    // Other timeline items keep their own subtype but add no organizers.
                    subType = this.timelineRecordType
                    emptyList<Item<Organizer>>()
                }
            }
        }
    } else if (tItem is TaskInstance) {
        subType = TimelineRecordType.TimelineItem.Task
        listOf(TaskFactory.idFromTaskInstance(tItem.id).toItem(TaskModel))
    } else if (tItem is TodoSection) {
        subType = TimelineRecordType.TimelineItem.Task
        listOf(TaskFactory.idFromTaskInstance(tItem.id).toItem(TaskModel))
    } else {
        // Any other entity type cannot be placed on a timeline, so migration fails here with the
        // log context attached.
        throw IllegalArgumentException("toSchema7OrganizersAndSubType: timelineItem not TimelineItem: $tItem\nlog: ${log()}")
    }

    // Derived organizers come first and duplicates are then removed, keeping first occurrences.
    // For example, derived [H] plus existing [L1, H] gives [H, L1].
    return (organizersAndSubtype + organizers).distinct() to subType
}
