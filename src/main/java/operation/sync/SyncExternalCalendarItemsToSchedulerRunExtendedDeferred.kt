/*
 * Fetches Google Calendar events for the scheduler's calendar over a caller-supplied extended
 * range. The account comes from the scheduler's effective integration id.
 */
package operation.sync

import component.ApiResult
import component.externalCalendar.GoogleCalendarEvent
import org.welvitra.diary.core.component.DateRange
import value.effectiveIntegrationId

/** Google Calendar events fetch over the extended date range. */
internal class SyncExternalCalendarItemsToSchedulerRunExtendedDeferred(
    private val sync: SyncExternalCalendarItemsToScheduler,
    private val extendedRange: DateRange,
) {
    /**
     * Passes singleEvents = false, while the near-term fetch passes true. Apart from that flag,
     * the two calls differ only in their range.
     */
    suspend operator fun invoke(): ApiResult<List<GoogleCalendarEvent>> = sync.repositories.googleCalendarApi.getEvents(
        calendarId = sync.scheduler.itemInfo.calendarId,
        range = extendedRange,
        singleEvents = false,
        googleAccountId = sync.scheduler.effectiveIntegrationId()
    )
}
