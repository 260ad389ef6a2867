/*
 * Maps a calendar item state to the matching render-data singleton, so equal states give the same
 * instance.
 */
package presentation.communication.renderData

import entity.support.calendarPin.CalendarItemState

fun CalendarItemState.toRD(): RDCalendarItemState = when(this) {
    is CalendarItemState.InEffect -> RDCalendarItemState.InEffect
    is CalendarItemState.Dismissed -> RDCalendarItemState.Dismissed
}
