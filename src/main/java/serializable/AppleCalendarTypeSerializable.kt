/*
 * Holds an Apple calendar type as a plain integer code so it can be written as JSON, and turns
 * that code back into the matching AppleCalendarType object.
 */
package serializable

import component.externalCalendar.apple.AppleCalendarType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AppleCalendarTypeSerializable(
        val type: Int
){
    /**
     * Encodes this wrapper with the shared JSON instance through its generated serializer.
     */
    fun stringify () = stringify(JSON, serializer(), this)

    fun toAppleCalendarType(): AppleCalendarType {
        // Each branch uses the same code that getIntValue assigns, so a value written by
        // toSerializable decodes back to its type; type 3, for example, gives Birthday. Any code
        // outside 0 to 5 throws IllegalArgumentException naming the value.
        return when (type) {
            AppleCalendarType.Subscription::class.getIntValue() -> AppleCalendarType.Subscription
            AppleCalendarType.CalDav::class.getIntValue() -> AppleCalendarType.CalDav
            AppleCalendarType.Local::class.getIntValue() -> AppleCalendarType.Local
            AppleCalendarType.Birthday::class.getIntValue() -> AppleCalendarType.Birthday
            AppleCalendarType.Exchange::class.getIntValue() -> AppleCalendarType.Exchange
            AppleCalendarType.Other::class.getIntValue() -> AppleCalendarType.Other
            else -> throw IllegalArgumentException("AppleCalendarTypeSerializable toAppleCalendarType with type ${type}")
        }
    }
}
