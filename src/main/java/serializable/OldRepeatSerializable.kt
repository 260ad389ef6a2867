package serializable

import component.schedule.DayOfMonth
import component.schedule.RepeatException
import value.OldRepeat

/**
 * Each subtype gets its own fixed tag, 0 to 5, and sets only its own fields, so the rest keep the
 * constructor defaults. endDateDate stays null when endDate is null.
 */
fun OldRepeat.toSerializable(): OldRepeatSerializable  = when (this) {
    is OldRepeat.ExactDays.EveryNumberOfDays -> OldRepeatSerializable(
        0,
        exceptions = exceptions.map { it.toSerializable() },
        numberOfDays = this.numberOfDays,
        endDateDate = endDate?.toSerializable()
    )
    is OldRepeat.ExactDays.DaysOfWeek -> OldRepeatSerializable(
        1,
        exceptions = exceptions.map { it.toSerializable() },
        daysOfWeek = daysOfWeek.map { it.toSerializable() },
        endDateDate = endDate?.toSerializable()
    )
    is OldRepeat.ExactDays.EveryNumberOfWeeks -> OldRepeatSerializable(
        2,
        exceptions = this.exceptions.map { it.toSerializable() },
        numberOfWeeks = numberOfWeeks,
        endDateDate = endDate?.toSerializable()
    )
    is OldRepeat.ExactDays.EveryNumberOfMonths -> OldRepeatSerializable(
        3,
        exceptions = this.exceptions.map { it.toSerializable() },
        numberOfMonths = numberOfMonths,
        endDateDate = endDate?.toSerializable()
    )
    is OldRepeat.DaysOfTheme -> OldRepeatSerializable(
        4,
        exceptions = this.exceptions.map { it.toSerializable() },
        themeId = this.dayTheme,
        endDateDate = this.endDate?.toSerializable()
    )
    is OldRepeat.DaysWithBlock -> OldRepeatSerializable(
        5,
        exceptions = this.exceptions.map { it.toSerializable() },
        dayBlock = this.dayBlock,
        endDateDate = endDate?.toSerializable()
    )
}

/**
 * Each plain day number is wrapped as DayOfMonth.Day; any subtype other than these two throws.
 */
fun OldRepeatException.toRepeatException(): RepeatException = when (this) {
    is OldRepeatException.DaysOfWeek -> RepeatException.DaysOfWeek(daysOfWeek)
    is OldRepeatException.DaysOfMonth -> RepeatException.DaysOfMonth(daysOfMonth.map { DayOfMonth.Day(it) })
    else -> throw IllegalArgumentException("TaskRepeatException toTaskRepeatException with type $this")
}

/**
 * Tags 0 and 1 match the ones OldRepeatExceptionSerializable.toRepeatException reads, so a round
 * trip keeps the subtype.
 */
fun OldRepeatException.toSerializable(): OldRepeatExceptionSerializable = when (this) {
    is OldRepeatException.DaysOfWeek -> OldRepeatExceptionSerializable(0, this.daysOfWeek.map { it.toSerializable() })
    is OldRepeatException.DaysOfMonth -> OldRepeatExceptionSerializable(1, daysOfMonth = this.daysOfMonth)
    else -> throw IllegalArgumentException("TaskRepeatException toTaskRepeatException with type $this")
}
