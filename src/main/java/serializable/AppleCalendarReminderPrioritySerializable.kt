/*
 * Wraps a reminder priority as an integer code that can be serialized and converts it back. The
 * code comes from the intValue extension in the companion file, so reading and writing share one
 * mapping. Stringify encodes the wrapper with the project's JSON component.
 */
package serializable

import component.externalCalendar.apple.AppleCalendarReminderPriority

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AppleCalendarReminderPrioritySerializable(
        val type: Int
) {
    /**
     * Compares type against each subtype's intValue. For example, 2 matches Medium::class.intValue
     * and returns Medium. A code outside 0 to 3, such as 7, throws IllegalArgumentException.
     */
    fun toAppleCalendarReminderPriority(): AppleCalendarReminderPriority {
        return when (type) {
            AppleCalendarReminderPriority.None::class.intValue -> {
                AppleCalendarReminderPriority.None
            }
            AppleCalendarReminderPriority.High::class.intValue -> {
                AppleCalendarReminderPriority.High
            }
            AppleCalendarReminderPriority.Medium::class.intValue -> {
                AppleCalendarReminderPriority.Medium
            }
            AppleCalendarReminderPriority.Low::class.intValue -> {
                AppleCalendarReminderPriority.Low
            }
            else -> throw IllegalArgumentException("AppleCalendarReminderPrioritySerializable toAppleCalendarReminderPriority with type $type")
        }
    }
    /**
     * Passes the generated serializer() to the project's JSON component, so the encoded form holds
     * only the type field.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)
}
