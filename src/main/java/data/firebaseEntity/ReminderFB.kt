package data.firebaseEntity

import data.storingEntity.ReminderStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toStoringDataSerializable

/**
 * Maps stored reminder data to its Firebase form. Dates and reminderTime are written in both
 * withTz and noTz millis. Info gets the encryptor only when metaData.encryption is set, and null
 * info stays null. scheduledDevices is stored as one string, joined with "/".
 */
fun ReminderStoringData.toReminderFB(encryptor: Encryptor) = ReminderFB(
        id = id,
        dateCreatedInstant = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChangedInstant = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        encryption = metaData.encryption,
        entityVersion = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        done = done,
        info = info?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
        reminderTimeInstant = reminderTime.withTzMillis,
        reminderTimeNoTz = reminderTime.noTzMillis,
        scheduledDevices = scheduledDevices.joinElements("/")
)
