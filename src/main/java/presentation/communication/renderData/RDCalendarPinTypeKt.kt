/*
 * Maps a calendar pin type to the matching render-data singleton and keeps the same nesting of
 * persisted auto and custom under persisted.
 */
package presentation.communication.renderData

import entity.support.calendarPin.CalendarPinType

fun CalendarPinType.toRD(): RDCalendarPinType {
    return when(this) {
        is CalendarPinType.Persisted.Auto -> RDCalendarPinType.Persisted.Auto
        is CalendarPinType.Persisted.Custom -> RDCalendarPinType.Persisted.Custom
        is CalendarPinType.Anticipated -> RDCalendarPinType.Anticipated
    }
}
