/*
 * Encodes a calendar item state as the code toCalendarItemState reads back.
 */
@file:JvmName("CalendarItemStateSerializableKt")

package serializable

import entity.support.calendarPin.CalendarItemState

fun CalendarItemState.toSerializable() = CalendarItemStateSerializable(
        type = when (this) {
            CalendarItemState.InEffect -> 0
            CalendarItemState.Dismissed -> 1
        }
)
