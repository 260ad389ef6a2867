/*
 * Keeps every item whose state is not Dismissed, in the original order; an empty list gives an
 * empty list.
 */
package business.useCase

import entity.ScheduledDateItem
import entity.support.calendarPin.CalendarItemState

internal object ConfirmAutoDoneDismissedFilter : (List<ScheduledDateItem>) -> List<ScheduledDateItem> {
    override fun invoke(it: List<ScheduledDateItem>): List<ScheduledDateItem> {
        return it.filter { it.state != CalendarItemState.Dismissed }
    }

}
