/*
 * Maps each calendar range type to its integer tag, matching the tags that toCalendarRangeType
 * reads back.
 */
@file:JvmName("CalendarRangeTypeSerializableKt")

package serializable

import entity.support.CalendarRangeType

fun CalendarRangeType.toSerializable(): CalendarRangeTypeSerializable {
    return when (this) {
        is CalendarRangeType.Week -> CalendarRangeTypeSerializable(0)
        is CalendarRangeType.Month -> CalendarRangeTypeSerializable(1)
        is CalendarRangeType.Year -> CalendarRangeTypeSerializable(2)
    }
}
