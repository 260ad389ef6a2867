/*
 * Converts a calendar pin type to the code toCalendarPinType reads back.
 */
@file:JvmName("CalendarPinTypeSerializableKt")

package serializable

import entity.support.calendarPin.CalendarPinType

/**
 * The when has no else, so a new subtype needs a code here.
 */
fun CalendarPinType.toSerializable() = CalendarPinTypeSerializable(
        type = when (this) {
            is CalendarPinType.Persisted.Auto -> 0
            is CalendarPinType.Persisted.Custom -> 1
            is CalendarPinType.Anticipated -> 2
        }
)
