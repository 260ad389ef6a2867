/*
 * Models a deprecated recurrence rule as a sealed hierarchy. Day-block and day-theme rules are
 * keyed by a string. Exact-day rules repeat every N days, weeks or months, or on chosen weekdays.
 * Every variant carries exceptions and an optional end date. Two variants check their input with
 * require at construction, and the toRepeat extension maps each variant onto the matching Repeat
 * type without passing on exceptions or end date.
 */
package value

import entity.support.WeekDay
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.containsAtLeastOneOf
import serializable.OldRepeatException
import component.schedule.DayOfMonth
import component.schedule.Repeat

/**
 * Exceptions and endDate are open so each subclass redeclares them as its own constructor
 * properties, which puts them in its data-class equals and copy.
 */
@Deprecated("Use Repeat instead")
sealed class OldRepeat(
    open val exceptions: List<OldRepeatException>,
    open val endDate: DateTimeDate?
) {

    data class DaysWithBlock (
        val dayBlock: String,
        override val exceptions: List<OldRepeatException>,
        override val endDate: DateTimeDate?
    ): OldRepeat(exceptions, endDate)

    data class DaysOfTheme (
        val dayTheme: String,
        override val exceptions: List<OldRepeatException>,
        override val endDate: DateTimeDate?
    ): OldRepeat(exceptions, endDate)

    sealed class ExactDays(
        override val exceptions: List<OldRepeatException>,
        override val endDate: DateTimeDate?
    ): OldRepeat(exceptions, endDate) {

        /**
         * @param numberOfDays Must be greater than 0
         */
        data class EveryNumberOfDays (
            val numberOfDays: Int,
            override val exceptions: List<OldRepeatException> = emptyList(),
            override val endDate: DateTimeDate? = null
        ): ExactDays(exceptions, endDate) {
            init {
                // A count of zero or less throws IllegalArgumentException at construction.
                require(numberOfDays > 0)
            }
        }

        data class EveryNumberOfWeeks (
            val numberOfWeeks: Int,
            override val exceptions: List<OldRepeatException>   = emptyList(),
            override val endDate: DateTimeDate? = null
        ): ExactDays(exceptions, endDate)

        data class EveryNumberOfMonths (
            val numberOfMonths: Int,
            override val exceptions: List<OldRepeatException>   = emptyList(),
            override val endDate: DateTimeDate? = null
        ): ExactDays(exceptions, endDate)

        /**
         * @param daysOfWeek Must not be empty
         * @param exceptions Days in exceptions must not be in [daysOfWeek]
         */
        data class DaysOfWeek (
            val daysOfWeek: List<WeekDay>,
            override val exceptions: List<OldRepeatException>   = emptyList(),
            override val endDate: DateTimeDate? = null
        ): ExactDays(exceptions, endDate) {
            init {
                require(daysOfWeek.isNotEmpty())
                // Gathers weekdays from DaysOfWeek exceptions, skips DaysOfMonth exceptions and
                // throws IllegalStateException for any other kind; construction then fails if any
                // gathered weekday is also a repeat day, e.g. daysOfWeek [A, B] with an exception
                // listing B.
                require(!exceptions.flatMap {
                    when(it) {
                        is OldRepeatException.DaysOfWeek -> it.daysOfWeek
                        is OldRepeatException.DaysOfMonth -> emptyList<WeekDay>()
                        else -> throw IllegalStateException()
                    } }.distinct().containsAtLeastOneOf(daysOfWeek))
            }
        }
    }

    companion object {
        /**
         * The default rule repeats every single day, with no exceptions and no end date.
         */
        fun defaultValue() = ExactDays.EveryNumberOfDays(1)
    }
}

/**
 * The monthly case needs a day of month, so it takes the day of lastInstanceDate, or 1 when that
 * is null; a rule last run on the 15th becomes day 15 every numberOfMonths months.
 */
fun OldRepeat.toRepeat(lastInstanceDate: DateTimeDate?): Repeat = when (this) {
    is OldRepeat.ExactDays.DaysOfWeek -> Repeat.ExactDays.DaysOfWeek(daysOfWeek)
    is OldRepeat.ExactDays.EveryNumberOfDays -> Repeat.ExactDays.EveryNumberOfDays(numberOfDays)
    is OldRepeat.ExactDays.EveryNumberOfWeeks -> Repeat.ExactDays.EveryNumberOfWeeks(numberOfWeeks)
    is OldRepeat.ExactDays.EveryNumberOfMonths -> Repeat.ExactDays.EveryNumberOfMonths(listOf(DayOfMonth.Day(lastInstanceDate?.day
            ?: 1)), numberOfMonths)
    is OldRepeat.DaysOfTheme -> Repeat.DaysOfTheme(dayTheme)
    is OldRepeat.DaysWithBlock -> Repeat.DaysWithBlock(dayBlock)
}
