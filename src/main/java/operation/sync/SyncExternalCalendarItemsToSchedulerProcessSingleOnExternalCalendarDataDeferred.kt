package operation.sync

import component.externalCalendar.ExternalCalendarItem
import component.externalCalendar.getOnExternalCalendarData
import entity.Scheduler
import entity.support.dateScheduler.OnExternalCalendarData

/**
 * Resolves the external calendar data of a single item for the scheduler's calendar.
 */
internal class SyncExternalCalendarItemsToSchedulerProcessSingleOnExternalCalendarDataDeferred(
    private val externalItem: ExternalCalendarItem,
    private val scheduler: Scheduler.ExternalCalendar,
) {
    /**
     * The calendar id comes from the scheduler rather than from the item, so both inputs determine
     * the resolved data.
     */
    suspend operator fun invoke(): OnExternalCalendarData = externalItem.getOnExternalCalendarData(scheduler.itemInfo.calendarId)
}
