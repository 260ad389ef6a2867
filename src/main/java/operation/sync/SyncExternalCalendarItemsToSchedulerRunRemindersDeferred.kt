/*
 * Fetches on-device reminders for one calendar id over the sync range. It also passes the caller's
 * local reminder ids as extraReminderIds.
 */
package operation.sync

import component.externalCalendar.apple.AppleRemindersFetchResult

/** On-device reminders fetch over the sync range. */
internal class SyncExternalCalendarItemsToSchedulerRunRemindersDeferred(
        private val sync: SyncExternalCalendarItemsToScheduler,
        private val onDeviceCalendarId: String,
        private val localReminderIds: Set<String>,
    ) {
        /**
         * The fetch result comes wrapped in a Result, so callers must unwrap it to reach the
         * reminders.
         */
        suspend operator fun invoke(): Result<AppleRemindersFetchResult> =
            sync.repositories.appleCalendarsAndReminders.getReminders(
                calendarId = onDeviceCalendarId,
                range = sync.range,
                extraReminderIds = localReminderIds
            )
    }
