/*
 * Converts server entities between two forms: ServerEntity, whose valid payload is serialized
 * text, and TempServerEntity, whose valid payload is a parsed EntityFB. The item's model picks the
 * serializer used to parse the text. toTemp parses the payload, and for timeline records and
 * scheduled items last changed before a fixed cutoff it replaces empty values with null.
 * toServerEntity turns the parsed entity back into text. Deleted entities pass through with only
 * their item and timestamps.
 */
package component.backend

import data.firebaseEntity.ScheduledItemFB
import data.firebaseEntity.TimelineRecordFB
import entity.Entity
import entity.EntityFB
import entity.EntityStoringData
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.entityFBSerializer
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Decryptor

/**
 * Read from the item, so both Valid and Deleted entities have an id.
 */
val ServerEntity.id: String
    get() = item.id

/**
 * Parses the stored text with the serializer of the item's model, then lets the parsed entity
 * build its storing data with the decryptor; the cast to T is unchecked, so callers must pick a T
 * that matches the item's model.
 */
fun <T: Entity> ServerEntity.Valid.getStoringEntity(decryptor: Decryptor): EntityStoringData<T> {
    val entityFB = parse(item.model.entityFBSerializer, data)
    return entityFB.toStoringData(decryptor) as EntityStoringData<T>
}

/**
 * Same parse as getStoringEntity, but returns the parsed entity without decrypting it; T is again
 * only cast.
 */
fun <T: Entity> ServerEntity.Valid.toFirebaseEntity(): EntityFB<T> {
    return parse(item.model.entityFBSerializer, data) as EntityFB<T>
}

/**
 * The result's item and both timestamps are the same as the source's; only a valid payload changes
 * form.
 */
fun ServerEntity.toTemp(): TempServerEntity {
    return when(this) {
        is ServerEntity.Valid -> {
            // The payload is chosen by the item's model: timeline records and scheduled items may
            // be normalized, while any other model is passed on exactly as parsed.
            TempServerEntity.Valid(item, time, dateLastChanged, when(item.model) {
                is TimelineRecordModel -> toFirebaseEntity<Entity>().run { // older data may hold empty values instead of null
                    (this as TimelineRecordFB).run {
                        // Cleanup happens only when dateLastChanged is earlier than the cutoff;
                        // newer records are returned unchanged. For example, an older record with
                        // labels as an empty list and note as "" comes out with both set to null,
                        // while non-empty fields stay as they are.
                        if (dateLastChanged < DateTimeDate(30, 4, 2025).withTzMillis) {
                            copy(
                                    projects = projects.takeIf { !it.isNullOrEmpty() },
                                    activities = activities.takeIf { !it.isNullOrEmpty() },
                                    labels = labels.takeIf { !it.isNullOrEmpty() },
                                    areas = areas.takeIf { !it.isNullOrEmpty() },
                                    people = people.takeIf { !it.isNullOrEmpty() },
                                    otherOrganizers = otherOrganizers.takeIf { !it.isNullOrEmpty() },
                                    places = places.takeIf { !it.isNullOrEmpty() },
                                    topMediaImages = topMediaImages.takeIf { !it.isNullOrEmpty() },
                                    topMediaVideos = topMediaVideos.takeIf { !it.isNullOrEmpty() },
                                    feels = feels.takeIf { !it.isNullOrEmpty() },
                                    templateId = templateId.takeIf { !it.isNullOrEmpty() },
                                    note = note.takeIf { !it.isNullOrEmpty() },
                                    habitRecord = habitRecord.takeIf { !it.isNullOrEmpty() },
                                    comment = comment.takeIf { !it.isNullOrEmpty() },
                                    todoSection = todoSection.takeIf { !it.isNullOrEmpty() },
                                    stickers = stickers.takeIf { it != null && it.isNotEmpty() },
                                    attachments = attachments.takeIf { it != null && it.isNotEmpty() },
                                    visibility = visibility.takeIf { it != null && it.isNotEmpty() },
                            )
                        } else this
                    }
                }
                is ScheduledItemModel -> toFirebaseEntity<Entity>().run {// older data may hold empty values instead of null
                    (this as ScheduledItemFB).run {
                        // Uses the same cutoff rule as timeline records, applied to the collection
                        // fields of a scheduled item.
                        if (dateLastChanged < DateTimeDate(30, 4, 2025).withTzMillis) {
                            // copy changes only the listed fields, and every other field of the
                            // scheduled item keeps its parsed value.
                            copy(
                                    progresses = progresses.takeIf { !it.isNullOrEmpty() },
                                    activities = activities.takeIf { !it.isNullOrEmpty() },
                                    tags = tags.takeIf { !it.isNullOrEmpty() },
                                    categories = categories.takeIf { !it.isNullOrEmpty() },
                                    people = people.takeIf { !it.isNullOrEmpty() },
                                    otherOrganizers = otherOrganizers.takeIf { !it.isNullOrEmpty() },
                                    places = places.takeIf { !it.isNullOrEmpty() },
                                    reminderTimes = reminderTimes.takeIf { !it.isNullOrEmpty() },
                                    subTasks = subTasks.takeIf { !it.isNullOrEmpty() },
                                    noteMedias = noteMedias.takeIf { !it.isNullOrEmpty() },
                                    commentMedias = commentMedias.takeIf { !it.isNullOrEmpty() },
                            )
                        } else this
                    }
                }
                else -> toFirebaseEntity<Entity>()
            })
        }
        is ServerEntity.Deleted -> TempServerEntity.Deleted(item, time, dateLastChanged)
    }
}

/**
 * Serializes the parsed payload back to text. After toTemp, an older record's text can differ from
 * the original, because empty values were turned into null.
 */
fun TempServerEntity.toServerEntity(): ServerEntity {
    return when(this) {
        is TempServerEntity.Valid -> ServerEntity.Valid(item, time, dateLastChanged, data.stringify())
        is TempServerEntity.Deleted -> ServerEntity.Deleted(item, time, dateLastChanged)
    }
}
