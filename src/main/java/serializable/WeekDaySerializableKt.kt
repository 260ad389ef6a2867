/*
 * Maps each WeekDay to an integer code, Monday 0 through Sunday 6, the inverse of
 * WeekDaySerializable.toWeekDay.
 */
@file:JvmName("WeekDaySerializableKt")

package serializable

import entity.support.WeekDay

fun WeekDay.toSerializable(): WeekDaySerializable = when (this) {
    is WeekDay.Monday -> WeekDaySerializable(0)
    is WeekDay.Tuesday -> WeekDaySerializable(1)
    is WeekDay.Wednesday -> WeekDaySerializable(2)
    is WeekDay.Thursday -> WeekDaySerializable(3)
    is WeekDay.Friday -> WeekDaySerializable(4)
    is WeekDay.Saturday -> WeekDaySerializable(5)
    is WeekDay.Sunday -> WeekDaySerializable(6)
}

/**
 * Returns the same as toSerializable, e.g. Friday gives type 4.
 */
fun WeekDay.toRD(): WeekDaySerializable = this.toSerializable()
