/*
 * Builds the serializable form of a domain tracking section, converting each field and organizer
 * with its own toSerializable.
 */
@file:JvmName("TrackingSectionInfoSerializableKt")

package serializable

import entity.support.tracker.TrackingSectionInfo

fun TrackingSectionInfo.toSerializable(): TrackingSectionInfoSerializable {
    return TrackingSectionInfoSerializable(
            id = id,
            title = title,
            fields = fields.map { it.toSerializable() },
            archived = archived,
            organizers = organizers.map { it.toSerializable() }
    )
}
