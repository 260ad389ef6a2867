/*
 * Holds a DayOfMonth in a flat, serializable form: a type code decides which of the optional
 * fields carry data, and toDayOfMonth rebuilds the matching subclass.
 */
package serializable

import component.schedule.DayOfMonth
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON

@Serializable
data class DayOfMonthSerializable(
        val type: Int,
        val day: Int? = null,
        val offset: Int? = null,
        val weekDay: WeekDaySerializable? = null,
        val weekOffset: Int? = null
) {
    fun stringify(): String = org.welvitra.diary.core.component.stringify(JSON, serializer(), this)

    /**
     * Fields the chosen type needs must be non-null or !! throws NullPointerException; for
     * example, type 2 needs weekDay and weekOffset. An unknown code throws
     * IllegalArgumentException.
     */
    fun toDayOfMonth(): DayOfMonth = when(type) {
        DayOfMonth.Day::class.intValue -> DayOfMonth.Day(day!!)
        DayOfMonth.LastDay::class.intValue -> DayOfMonth.LastDay(offset!!)
        DayOfMonth.FirstWeekDay::class.intValue -> DayOfMonth.FirstWeekDay(weekDay!!.toWeekDay(), weekOffset!!)
        DayOfMonth.LastWeekDay::class.intValue -> DayOfMonth.LastWeekDay(weekDay!!.toWeekDay(), weekOffset!!)
        else -> throw IllegalArgumentException("DayOfMonthSerializable toDayOfMonth with type $type")
    }
}
