/*
 * Turns each DayOfMonth subclass into its flat serializable form, filling only the fields that
 * subclass uses and leaving the rest null. The integer codes below are the contract shared with
 * toDayOfMonth, so both sides must change together.
 */
package serializable

import component.schedule.DayOfMonth
import kotlin.reflect.KClass

/**
 * The when has no else, so a new DayOfMonth subclass must be added here and in the code table.
 */
fun DayOfMonth.toSerializable(): DayOfMonthSerializable =
        when (this) {
            is DayOfMonth.Day -> DayOfMonthSerializable(DayOfMonth.Day::class.intValue, day = day)
            is DayOfMonth.LastDay -> DayOfMonthSerializable(DayOfMonth.LastDay::class.intValue, offset = offset)
            is DayOfMonth.FirstWeekDay -> DayOfMonthSerializable(DayOfMonth.FirstWeekDay::class.intValue, weekDay = weekDay.toSerializable(), weekOffset = weekOffset)
            is DayOfMonth.LastWeekDay -> DayOfMonthSerializable(DayOfMonth.LastWeekDay::class.intValue, weekDay = weekDay.toSerializable(), weekOffset = weekOffset)
        }

val DayOfMonth.intValue: Int
    get() = this::class.intValue

// Type code stored in the serialized form for each DayOfMonth subclass
val <T: DayOfMonth> KClass<T>.intValue: Int
    get() = when (this) {
        // Changing a code would misread stored data, because toDayOfMonth matches stored numbers
        // against these values.
        DayOfMonth.Day::class -> 0
        DayOfMonth.LastDay::class -> 1
        DayOfMonth.FirstWeekDay::class -> 2
        DayOfMonth.LastWeekDay::class -> 3
        else -> throw IllegalArgumentException()
    }
