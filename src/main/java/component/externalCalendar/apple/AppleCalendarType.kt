/*
 * Six data-free singleton cases that classify a calendar's kind for when expressions.
 */
package component.externalCalendar.apple

sealed class AppleCalendarType {
    object Local : AppleCalendarType()
    object CalDav : AppleCalendarType()
    object Exchange : AppleCalendarType()
    object Subscription : AppleCalendarType()
    object Birthday : AppleCalendarType()
    object Other : AppleCalendarType()
}
