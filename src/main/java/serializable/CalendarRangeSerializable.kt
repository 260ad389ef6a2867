/*
 * Stores a calendar range as an integer tag with one nullable payload, and rebuilds the domain
 * range from it.
 */
package serializable

import entity.support.CalendarRange
import kotlinx.serialization.Serializable

@Serializable
data class CalendarRangeSerializable(
    val type: Int,
    val week: DateTimeWeekSerializable? = null,
    val month: DateTimeMonthSerializable? = null,
    val year: Int? = null
) {
    fun toCalendarRange(): CalendarRange {
        // Tag 0 needs week, 1 needs month and 2 needs year; a null payload fails at !!, and any
        // other tag throws.
        return when (type) {
            0 -> CalendarRange.Week(week!!.toDateTimeWeek())
            1 -> CalendarRange.Month(month!!.toDateTimeMonth())
            2 -> CalendarRange.Year(year!!)
            else -> throw IllegalArgumentException("CalendarRangeSerializable toCalendarRange with type $type")
        }
    }
}
