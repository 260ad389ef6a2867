/*
 * Wraps a calendar range type as an integer tag that can be turned into JSON text or back into the
 * domain type.
 */
package serializable

import entity.support.CalendarRangeType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class CalendarRangeTypeSerializable(
    val type: Int
) {
    fun stringify() = JSON.stringify(CalendarRangeTypeSerializable.serializer(), this)
    /**
     * Tags 0, 1 and 2 map to Week, Month and Year; any other tag throws.
     */
    fun toCalendarRangeType(): CalendarRangeType = when (type) {
        0 -> CalendarRangeType.Week
        1 -> CalendarRangeType.Month
        2 -> CalendarRangeType.Year
        else -> throw IllegalArgumentException("CalendarRangeTypeSerializable toCalendarRangeType with type ${this.type}")
    }
}
