/*
 * Holds the stored, schema-versioned form of a local notification identifier and turns it back
 * into a LocalNotificationIdentifier. The class encodes itself to JSON through the shared JSON
 * component. On decoding, it checks the schema and converts the nested scheduled item identifier
 * with the given decryptor. It then copies the other fields into a
 * LocalNotificationIdentifierSerializable, which builds the final identifier.
 */
package serializable

import entity.support.LocalNotificationIdentifier
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor

/**
 * Every field except type is optional, and schema defaults to 1, so stored data without a schema
 * value is read as schema 1.
 */
@Serializable
data class LocalNotificationIdentifierStoringDataSerializable(
    val schema: Int = 1,
    val type: Int,
    val date: DateTimeDateSerializable? = null,
    val habit: String? = null,
    val slotIndex: Int? = null,
    val identifier: ScheduledItemIdentifierStoringDataSerializable? = null,
    val reminder: String? = null,
    val tracker: String? = null,
    val week: DateTimeWeekSerializable? = null,
    val month: DateTimeMonthSerializable? = null,
    val entity: ItemSerializable? = null,
    val dateTime: DateTimeSerializable? = null
) {

    fun stringify() = JSON.stringify(LocalNotificationIdentifierStoringDataSerializable.serializer(), this)

    /**
     * The decryptor is used only for the nested identifier; the other fields are copied unchanged.
     */
    fun toLocalNotificationIdentifier(decryptor: Decryptor?): LocalNotificationIdentifier = when (schema) {
        1 -> {
            LocalNotificationIdentifierSerializable(
                type = type,
                date = date,
                habit = habit,
                slotIndex = slotIndex,
                identifier = identifier?.toScheduledItemIdentifier(decryptor)?.toSerializable(),
                reminder = reminder,
                tracker = tracker,
                week = week,
                month = month,
                entity = entity,
                dateTime = dateTime
            ).toLocalNotificationIdentifier()
        }
        // Schema 2 builds the same object as schema 1; any other schema throws
        // IllegalArgumentException.
        2 -> {
            LocalNotificationIdentifierSerializable(
                type = type,
                date = date,
                habit = habit,
                slotIndex = slotIndex,
                identifier = identifier?.toScheduledItemIdentifier(decryptor)?.toSerializable(),
                reminder = reminder,
                tracker = tracker,
                week = week,
                month = month,
                entity = entity,
                dateTime = dateTime
            ).toLocalNotificationIdentifier()
        }
        else -> throw IllegalArgumentException()
    }
}
