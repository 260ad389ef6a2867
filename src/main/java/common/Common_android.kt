package common

import component.externalCalendar.apple.AppleCalendarsAndReminders
import component.externalCalendar.apple.AppleCalendarsAndRemindersUnavailableImpl

/**
 * Apple calendars and reminders are never available on Android.
 */
actual fun getAppleCalendarsAndReminders(): AppleCalendarsAndReminders {
    return AppleCalendarsAndRemindersUnavailableImpl
}

/**
 * Messages are dropped on Android.
 */
actual fun logInLogFile(message: String) {

}
