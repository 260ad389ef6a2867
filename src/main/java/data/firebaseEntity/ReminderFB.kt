/*
 * Converts a reminder between ReminderStoringData and the serializable ReminderFB record. The
 * write side splits dates into with-timezone and no-timezone millis and encrypts the title. It
 * converts info with the encryptor only when the metadata's encryption flag is set, and joins the
 * scheduled devices into one string. toStoringData reverses these steps, using the stored
 * encryption flag to decide whether info gets a decryptor.
 */
package data.firebaseEntity

import data.storingEntity.ReminderStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toStoringDataSerializable
import entity.EntityFB
import entity.Reminder
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import serializable.ReminderInfoStoringDataSerializable

/**
 * scheduledDevices is joined with "/" here and split on "/" when read, so both sides must use the
 * same separator.
 */
fun ReminderStoringData.toReminderFB(encryptor: Encryptor) = ReminderFB(
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        encryption = metaData.encryption,
        schema = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        done = done,
        info = info?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
        reminderTime = reminderTime.withTzMillis,
        reminderTimeNoTz = reminderTime.noTzMillis,
        scheduledDevices = scheduledDevices.joinElements("/")
)

/**
 * Defaults let partial records decode. reminderTimeNoTz is nullable, and toStoringData relies on
 * that to choose which time field to read.
 */
@Serializable
data class ReminderFB(
               override val id: String = "empty",
               override val dateCreated: Long = 0L,
               override val dateCreatedNoTz: Long? = null,
               override val dateLastChanged: Long = 0L,
               override val dateLastChangedNoTz: Long? = null,
               override val encryption:Boolean = false,
               override val schema: Int = 0,

    override val title: String = "",
    val done:Boolean  = false,
    val info: ReminderInfoStoringDataSerializable? = null,
    val reminderTime: Long = 0L,
    val reminderTimeNoTz: Long? = null,
    val targetTime:Long? = null,
    val targetTimeNoTz:Long? = null,
    val scheduledDevices: String = "",
    val itemToOpen: String? = null,
    val slotIndex: Int? = null,
    val slotDate: String? = null

) : EntityFB<Reminder> {
    // Not serialized, which keeps the collection name out of the stored record.
    @Transient
    override val modelType: String= "reminders"
    // reminderTime prefers the no-timezone millis. When that field is null, as in a record holding
    // only reminderTime, it falls back to reminderTime read as with-timezone millis. info receives
    // the decryptor only when the record's encryption flag is true, mirroring the encryptor choice
    // on the write side.
    override fun toStoringData(decryptor: Decryptor): ReminderStoringData {
        return ReminderStoringData(
            id = id,
            metaData = this.getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            done = done,
            info = info?.toReminderInfo(if (encryption) decryptor else null),
            reminderTime = reminderTimeNoTz?.toDateTimeFromNoTzMillis() ?: reminderTime.toDateTimeFromWithTzMillis(),
            scheduledDevices = scheduledDevices.splitToMutableElements("/")
        )
    }
    // Uses the given Json, or falls back to JSON_NO_EXPLICIT_NULL when none is passed.
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
