/*
 * Turns a ScheduledItemIdentifier into its stored record, stamped with the newest schema.
 */
@file:JvmName("ScheduledItemIdentifierStoringDataSerializableKt")

package serializable

import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.component.Encryptor

private const val CURRENT_SCHEMA = 2

fun ScheduledItemIdentifier.toStoringDataSerializable(encryptor: Encryptor? = null): ScheduledItemIdentifierStoringDataSerializable {
    val serializable = toSerializable()
    // Base and session keep their defaults, since only the four fields from toSerializable are
    // copied.
    return ScheduledItemIdentifierStoringDataSerializable(CURRENT_SCHEMA, serializable.type, serializable.scheduler, serializable.date, serializable.id)
}
