/*
 * Fetches Google Calendar events for the scheduler's calendar over a caller-supplied near-term
 * range. It mirrors the extended fetch except for the singleEvents flag.
 */
package operation.sync

import component.ApiResult
import component.externalCalendar.GoogleCalendarEvent
import org.welvitra.diary.core.component.DateRange
import value.effectiveIntegrationId

/** Google Calendar events fetch over the near-term date range. */
internal class SyncExternalCalendarItemsToSchedulerRunNearTermDeferred(
        private val sync: SyncExternalCalendarItemsToScheduler,
        private val nearTermRange: DateRange,
    ) {
        /**
         * In the Google Calendar API, singleEvents = true expands recurring events into individual
         * instances. The extended fetch leaves them as recurring series.
         */
        suspend operator fun invoke(): ApiResult<List<GoogleCalendarEvent>> = sync.repositories.googleCalendarApi.getEvents(
            calendarId = sync.scheduler.itemInfo.calendarId,
            range = nearTermRange,
            singleEvents = true,
            googleAccountId = sync.scheduler.effectiveIntegrationId()
        )
    }
