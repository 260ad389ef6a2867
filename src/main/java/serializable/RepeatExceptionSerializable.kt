/*
 * Holds a repeat exception as a flat JSON-serializable record: an integer type tag plus one
 * optional payload field, which toRepeatException turns back into a RepeatException.
 */
package serializable

import component.schedule.RepeatException
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class RepeatExceptionSerializable(val type: Int, val daysOfWeek: List<WeekDaySerializable>? = null, val daysOfMonth: List<DayOfMonthSerializable>? = null, val dayTheme: String? = null, val dayBlock: String? = null) {
    /**
     * Encodes this record with the serializer and the JSON format returned by getJSON.
     */
    fun stringify() = stringify(getJSON(), serializer(), this)
    /**
     * Picks the subclass whose intValue equals type and reads only that subclass's field. If that
     * field is null, !! throws NullPointerException; any other type throws
     * IllegalArgumentException.
     */
    fun toRepeatException(): RepeatException = when (type) {
        RepeatException.DaysOfWeek::class.intValue -> RepeatException.DaysOfWeek(daysOfWeek!!.map { it.toWeekDay() })
        RepeatException.DaysOfMonth::class.intValue -> RepeatException.DaysOfMonth(daysOfMonth!!.map { it.toDayOfMonth() })
        RepeatException.DaysOfTheme::class.intValue -> RepeatException.DaysOfTheme(dayTheme!!)
        RepeatException.DaysWithBlock::class.intValue -> RepeatException.DaysWithBlock(dayBlock!!)
        else -> throw IllegalArgumentException("RepeatExceptionSerializable toRepeatException with type ${type}")
    }
}
