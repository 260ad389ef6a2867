/*
 * Decodes a stored integer into an AppleCalendarEntityType, the reverse of toSerializable, using
 * the same getIntValue numbering.
 */
package serializable

import component.externalCalendar.apple.AppleCalendarEntityType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AppleCalendarEntityTypeSerializable(val type: Int) {
    /**
     * Encodes the wrapper to JSON text with its generated serializer.
     */
    fun stringify() = JSON.stringify(AppleCalendarEntityTypeSerializable.serializer(), this)

    /**
     * Maps 0, 1 and 2 to Events, Reminders and Both; any other code throws with the code in its
     * message.
     */
    fun toAppleCalendarEntityType(): AppleCalendarEntityType = when(type) {
        AppleCalendarEntityType.Events::class.getIntValue() -> AppleCalendarEntityType.Events
        AppleCalendarEntityType.Reminders::class.getIntValue() -> AppleCalendarEntityType.Reminders
        AppleCalendarEntityType.Both::class.getIntValue() -> AppleCalendarEntityType.Both
        else -> throw IllegalArgumentException("AppleCalendarEntityTypeSerializable toAppleCalendarEntityType with type $type")
    }
}
