package serializable

import component.schedule.Repeat
import kotlin.reflect.KClass

/**
 * The when has no else, so a new kind of Repeat fails to compile until it gets a branch here; each
 * branch sets only the fields its kind uses.
 */
fun Repeat.toSerializable(): RepeatSerializable {
    return when (this) {
        is Repeat.ExactDays.EveryNumberOfDays -> RepeatSerializable(Repeat.ExactDays.EveryNumberOfDays::class.intValue, numberOfDays = numberOfDays)
        is Repeat.ExactDays.DaysOfWeek -> RepeatSerializable(Repeat.ExactDays.DaysOfWeek::class.intValue, daysOfWeek = daysOfWeek.map { it.toSerializable() })
        is Repeat.ExactDays.EveryNumberOfWeeks -> RepeatSerializable(Repeat.ExactDays.EveryNumberOfWeeks::class.intValue, numberOfWeeks = numberOfWeeks)
        is Repeat.ExactDays.EveryNumberOfMonths -> RepeatSerializable(Repeat.ExactDays.EveryNumberOfMonths::class.intValue, numberOfMonths = numberOfMonths, days = days.map { it.toSerializable() })
        is Repeat.DaysOfTheme -> RepeatSerializable(Repeat.DaysOfTheme::class.intValue, dayTheme = dayTheme)
        is Repeat.DaysWithBlock -> RepeatSerializable(Repeat.DaysWithBlock::class.intValue, dayBlock = dayBlock)
        is Repeat.DaysAfterLastStart -> RepeatSerializable(Repeat.DaysAfterLastStart::class.intValue, daysAfterLastStart = daysAfterLastStart)
        is Repeat.DaysAfterLastEnd -> RepeatSerializable(Repeat.DaysAfterLastEnd::class.intValue, daysAfterLastEnd = daysAfterLastEnd)
        is Repeat.NumberOfDaysPerPeriod -> RepeatSerializable(Repeat.NumberOfDaysPerPeriod::class.intValue, numberOfDays = numberOfDays, periodType = periodType.toSerializable(), startDateOffset = startDateOffset, interval = interval)
    }
}

/**
 * Looks up the runtime class, so an instance whose exact class is not listed below throws
 * IllegalArgumentException.
 */
val Repeat.intValue: Int
    get() = this::class.intValue

// Type code stored in RepeatSerializable for each kind of repeat
val <T : Repeat> KClass<T>.intValue: Int
    get() = when (this) {
        // These numbers are written into stored data; renumbering or reusing one makes old records
        // read back as the wrong kind.
        Repeat.ExactDays.EveryNumberOfDays::class -> 0
        Repeat.ExactDays.DaysOfWeek::class -> 1
        Repeat.ExactDays.EveryNumberOfWeeks::class -> 2
        Repeat.ExactDays.EveryNumberOfMonths::class -> 3
        Repeat.DaysOfTheme::class -> 4
        Repeat.DaysWithBlock::class -> 5
        Repeat.DaysAfterLastStart::class -> 6
        Repeat.DaysAfterLastEnd::class -> 7
        Repeat.NumberOfDaysPerPeriod::class -> 8
        else -> throw IllegalArgumentException()
    }
