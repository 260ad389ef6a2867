/*
 * Builds the stored form of a notification identifier by first producing the plain serializable
 * record and then copying its fields into a record stamped with a schema number. Only the nested
 * identifier is re-encoded, through the optional Encryptor.
 */
package serializable

import entity.support.LocalNotificationIdentifier
import org.welvitra.diary.core.component.Encryptor

/**
 * Written into every record produced here as its schema field.
 */
private const val CURRENT_SCHEMA = 2

/**
 * The nested identifier goes back to a ScheduledItemIdentifier so it can be serialized again with
 * the encryptor. A null identifier stays null, and every other field is copied unchanged.
 */
fun LocalNotificationIdentifier.toStoringDataSerializable(encryptor: Encryptor?): LocalNotificationIdentifierStoringDataSerializable {
    val serializable = toSerializable()
    return LocalNotificationIdentifierStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = serializable.type,
            date = serializable.date,
            habit = serializable.habit,
            slotIndex = serializable.slotIndex,
            identifier = serializable.identifier?.toScheduledItemIdentifier()?.toStoringDataSerializable(encryptor),
            reminder = serializable.reminder,
            tracker = serializable.tracker,
            week = serializable.week,
            month = serializable.month,
            entity = serializable.entity,
            dateTime = serializable.dateTime
    )
}
