/*
 * Converts a domain calendar range into its tagged serializable form, setting only the payload
 * that matches the tag.
 */
@file:JvmName("CalendarRangeSerializableKt")

package serializable

import entity.support.CalendarRange

fun CalendarRange.toSerializable(): CalendarRangeSerializable {
    // These tags match the ones that toCalendarRange reads back.
    return when (this) {
        is CalendarRange.Week -> CalendarRangeSerializable(0, week.toSerializable())
        is CalendarRange.Month -> CalendarRangeSerializable(1, month = month.toSerializable())
        is CalendarRange.Year -> CalendarRangeSerializable(2, year = year)
    }
}
