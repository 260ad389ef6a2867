/*
 * Holds a calendar pin type as an integer code (0 persisted auto, 1 persisted custom, 2
 * anticipated) and maps it back to the type.
 */
package serializable

import entity.support.calendarPin.CalendarPinType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class CalendarPinTypeSerializable(
        val type: Int
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Codes must match toSerializable; any other code, such as 3, throws.
     */
    fun toCalendarPinType(): CalendarPinType = when (type) {
        0 -> CalendarPinType.Persisted.Auto
        1 -> CalendarPinType.Persisted.Custom
        2 -> CalendarPinType.Anticipated
        else -> throw IllegalArgumentException("CalendarPinTypeSerializable toCalendarPinType with type $type")
    }
}
