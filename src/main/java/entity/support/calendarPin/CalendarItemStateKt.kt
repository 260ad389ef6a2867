/*
 * Shorthand check for whether a calendar item state is Dismissed.
 */
package entity.support.calendarPin

val CalendarItemState.isDismissed get() = this is CalendarItemState.Dismissed
