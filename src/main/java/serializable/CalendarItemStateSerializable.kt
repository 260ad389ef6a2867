/*
 * Holds a calendar item state as an integer code (0 in effect, 1 dismissed) and maps it back to
 * the state.
 */
package serializable

import entity.support.calendarPin.CalendarItemState
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class CalendarItemStateSerializable(
        val type: Int
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Codes must match toSerializable; any other value, such as 2, throws.
     */
    fun toCalendarItemState(): CalendarItemState = when (type) {
        0 -> CalendarItemState.InEffect
        1 -> CalendarItemState.Dismissed
        else -> throw IllegalArgumentException("CalendarItemStateSerializable toCalendarItemState with type $type")
    }
}
