package business.useCase

import entity.ScheduledDateItem
import entity.ScheduledDateItem.CalendarSession

/**
 * Used as a mapNotNull mapper, so returning null makes the lookup emit nothing.
 */
class GetUpcomingCalendarSessionsFilterMissingItem(
    private val anticipated: CalendarSession
) : (ScheduledDateItem?) -> CalendarSession? {

    // Keeps the anticipated session only when no stored item exists for it yet.
    override fun invoke(item: ScheduledDateItem?): CalendarSession? {
        return if (item == null) {
            anticipated
        } else {
            null
        }
    }
}
