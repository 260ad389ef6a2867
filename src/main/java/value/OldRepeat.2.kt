package value

import component.schedule.DayOfMonth
import component.schedule.Repeat

import org.welvitra.diary.core.component.DateTimeDate

/**
 * Converts the stored repeat into the current Repeat. Monthly repeats take their day of month from
 * the last instance, falling back to day 1 when there is none.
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
