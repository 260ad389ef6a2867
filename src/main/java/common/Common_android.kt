/*
 * Android bindings: Apple calendars are reported as unavailable, and writing to the log file does
 * nothing.
 */
package common

import component.externalCalendar.apple.AppleCalendarsAndReminders
import component.externalCalendar.apple.AppleCalendarsAndRemindersUnavailableImpl

fun getAppleCalendarsAndReminders(): AppleCalendarsAndReminders {
    return AppleCalendarsAndRemindersUnavailableImpl
}

fun logInLogFile(message: String) {

}
