/*
 * Builds the serializable form of an InboxItemData, going the reverse way of toInboxItemData. The
 * JvmName sets the Java class name that holds this top-level function.
 */
@file:JvmName("InboxItemDataSerializableKt")

package serializable

import entity.entityData.InboxItemData
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * dateCreated becomes millis without a time zone, the form that toInboxItemData reads back, and a
 * null date or timeOfDay stays null.
 */
fun InboxItemData.toSerializable(): InboxItemDataSerializable = InboxItemDataSerializable(
        type = this.type.toSerializable(),
        dateCreated = this.dateCreated.noTzMillis,
        organizers = this.organizers.map { it.toSerializable() },
        archived = this.archived,
        note = this.note.toSerializable(),
        text = this.text,
        date = this.date?.toSerializable(),
        timeOfDay = this.timeOfDay?.toSerializable(),
        files = this.files

)
