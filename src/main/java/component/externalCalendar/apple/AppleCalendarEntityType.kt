/*
 * Three singleton cases that say whether events, reminders or both are meant.
 */
package component.externalCalendar.apple

sealed class AppleCalendarEntityType {
    object Events : AppleCalendarEntityType()
    object Reminders : AppleCalendarEntityType()
    object Both : AppleCalendarEntityType()
}
