/*
 * Fetches on-device calendar events for one calendar id and wraps them in a Result.
 */
package operation.sync

import component.externalCalendar.AppleCalendarItem

/** On-device calendar events fetch over the sync range. */
internal class SyncExternalCalendarItemsToSchedulerRunEventsDeferred(
        private val sync: SyncExternalCalendarItemsToScheduler,
        private val onDeviceCalendarId: String,
    ) {
        /**
         * Uses the sync's own range, whereas the Google fetches receive their range as a
         * constructor argument.
         */
        suspend operator fun invoke(): Result<List<AppleCalendarItem.Event>> = sync.repositories.appleCalendarsAndReminders.getEvents(
            calendarId = onDeviceCalendarId,
            range = sync.range
        )
    }
