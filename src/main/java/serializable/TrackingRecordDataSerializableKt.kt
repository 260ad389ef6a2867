/*
 * Builds the serializable form of a TrackingRecordData, storing its time via noTzMillis.
 */
@file:JvmName("TrackingRecordDataSerializableKt")

package serializable

import entity.entityData.TrackingRecordData
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * attachments must not be null here, since the !! throws NullPointerException.
 */
fun TrackingRecordData.toSerializable() = TrackingRecordDataSerializable(dateCreated = dateCreated.noTzMillis,
        title = "",
        topMedias = topMedias,
        tracker = tracker,
        sections = sections.map { it.toSerializable() },
        textNote = textNote,
        attachments = attachments!!.map { it.toSerializable() })
