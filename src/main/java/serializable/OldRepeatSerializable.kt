/*
 * Converts between the old repeat rule and a flat serializable record keyed by an integer type
 * from 0 to 5. It also maps old repeat exceptions to their serializable form and to the newer
 * schedule exception type. toSerializable and toOldRepeat are meant to undo each other: each type
 * code fills only its own field, plus the shared exceptions and end date.
 */
package serializable

import component.schedule.DayOfMonth
import component.schedule.RepeatException
import value.OldRepeat
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Codes are 0 every N days, 1 days of week, 2 every N weeks, 3 every N months, 4 day theme and 5
 * day block, and toOldRepeat must read the same codes.
 */
fun OldRepeat.toSerializable(): OldRepeatSerializable  = when (this) {
    is OldRepeat.ExactDays.EveryNumberOfDays -> OldRepeatSerializable(
        0,
        exceptions = exceptions.map { it.toSerializable() },
        numberOfDays = this.numberOfDays,
        endDate = endDate?.toSerializable()
    )
    is OldRepeat.ExactDays.DaysOfWeek -> OldRepeatSerializable(
        1,
        exceptions = exceptions.map { it.toSerializable() },
        daysOfWeek = daysOfWeek.map { it.toSerializable() },
        endDate = endDate?.toSerializable()
    )
    is OldRepeat.ExactDays.EveryNumberOfWeeks -> OldRepeatSerializable(
        2,
        exceptions = this.exceptions.map { it.toSerializable() },
        numberOfWeeks = numberOfWeeks,
        endDate = endDate?.toSerializable()
    )
    is OldRepeat.ExactDays.EveryNumberOfMonths -> OldRepeatSerializable(
        3,
        exceptions = this.exceptions.map { it.toSerializable() },
        numberOfMonths = numberOfMonths,
        endDate = endDate?.toSerializable()
    )
    is OldRepeat.DaysOfTheme -> OldRepeatSerializable(
        4,
        exceptions = this.exceptions.map { it.toSerializable() },
        dayTheme = this.dayTheme,
        endDate = this.endDate?.toSerializable()
    )
    is OldRepeat.DaysWithBlock -> OldRepeatSerializable(
        5,
        exceptions = this.exceptions.map { it.toSerializable() },
        dayBlock = this.dayBlock,
        endDate = endDate?.toSerializable()
    )
}

/**
 * Month days are wrapped one by one, so [1, 15] becomes Day(1), Day(15); any other exception
 * subtype throws.
 */
fun OldRepeatException.toRepeatException(): RepeatException = when (this) {
    is OldRepeatException.DaysOfWeek -> RepeatException.DaysOfWeek(daysOfWeek)
    is OldRepeatException.DaysOfMonth -> RepeatException.DaysOfMonth(daysOfMonth.map { DayOfMonth.Day(it) })
    else -> throw IllegalArgumentException("TaskRepeatException toTaskRepeatException with type $this")
}

/**
 * Codes 0 and 1 here must match the ones read by OldRepeatExceptionSerializable.toRepeatException.
 */
fun OldRepeatException.toSerializable(): OldRepeatExceptionSerializable = when (this) {
    is OldRepeatException.DaysOfWeek -> OldRepeatExceptionSerializable(0, this.daysOfWeek.map { it.toSerializable() })
    is OldRepeatException.DaysOfMonth -> OldRepeatExceptionSerializable(1, daysOfMonth = this.daysOfMonth)
    else -> throw IllegalArgumentException("TaskRepeatException toTaskRepeatException with type $this")
}

/**
 * The count defaults of 1 mean a record without numberOfDays decodes as every single day instead
 * of failing. periodType, startDateOffset and interval are not set by toSerializable and not read
 * by toOldRepeat.
 */
@Serializable
data class OldRepeatSerializable(
    val type: Int,
    val exceptions: List<OldRepeatExceptionSerializable> = listOf(),
    val daysOfWeek: List<WeekDaySerializable> = listOf(),
    val numberOfDays: Int? = 1,
    val numberOfWeeks: Int? = 1,
    val numberOfMonths: Int? = 1,
    val endDate: DateTimeDateSerializable? = null,
    val dayTheme: String? = null,
    val dayBlock: String? = null,
    val periodType: PeriodTypeSerializable? = null,
    val startDateOffset: Int? = null,
    val interval: Int? = null
) {
    fun stringify() = JSON.stringify(serializer(), this)

    fun toOldRepeat(): OldRepeat {
        // Exceptions are converted first, so a bad exception type throws before the repeat type is
        // checked.
        val repeatExceptions = exceptions.map { it.toRepeatException() }
        return when (type) {
            // The !! fails only when the JSON holds an explicit null, since an absent key takes
            // the default of 1.
            0 -> OldRepeat.ExactDays.EveryNumberOfDays(numberOfDays!!, repeatExceptions, endDate?.toDateTimeDate())
            1 -> OldRepeat.ExactDays.DaysOfWeek(daysOfWeek.map { it.toWeekDay()}, repeatExceptions, endDate?.toDateTimeDate())
            2 -> OldRepeat.ExactDays.EveryNumberOfWeeks(numberOfWeeks!!, repeatExceptions, endDate?.toDateTimeDate())
            3 -> OldRepeat.ExactDays.EveryNumberOfMonths(numberOfMonths!!, repeatExceptions, endDate?.toDateTimeDate())

            // Types 4 and 5 have null defaults, so a record lacking dayTheme or dayBlock throws a
            // NullPointerException here.
            4 -> OldRepeat.DaysOfTheme(dayTheme!!, repeatExceptions, endDate?.toDateTimeDate())
            5 -> OldRepeat.DaysWithBlock(dayBlock!!, repeatExceptions, endDate?.toDateTimeDate())

            else -> throw IllegalArgumentException("TaskScheduleSerializable toTaskSchedule with type $type")
        }
    }

}
