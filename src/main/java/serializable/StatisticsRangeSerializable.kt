/*
 * Holds a StatisticsRange in a JSON-serializable form, where the integer type picks which optional
 * field carries the data, and toStatisticsRange rebuilds the domain value from it.
 */
package serializable

import entity.support.StatisticsRange
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class StatisticsRangeSerializable(
        val type: Int,
        val range: CalendarRangeSerializable? = null,
        val custom_range: DateRangeSerializable? = null,
        val days: Int? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toStatisticsRange() : StatisticsRange {
        return when(type) {
            // Types 0 and 1 need their matching field to be set; if it is null, the !! here throws
            // a NullPointerException.
            0 -> StatisticsRange.Bounded.Calendar(range!!.toCalendarRange())
            1 -> StatisticsRange.Bounded.Custom(custom_range!!.toDateRange())
            2 -> StatisticsRange.AllTime
            else -> throw IllegalArgumentException("StatisticsRangeSerializable toStatisticsRange with type $type")
        }
    }

}
