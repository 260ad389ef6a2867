/*
 * Narrows a scheduled item to a calendar session, returning null instead of throwing for any other
 * kind.
 */
package business.useCase

import entity.ScheduledDateItem

internal object AddTimeSpentFilterCalendarSession : (ScheduledDateItem) -> ScheduledDateItem.CalendarSession? {
    override fun invoke(it: ScheduledDateItem): ScheduledDateItem.CalendarSession? {
        return (it as? ScheduledDateItem.CalendarSession)
    }

}
