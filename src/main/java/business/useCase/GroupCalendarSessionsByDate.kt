/*
 * Groups calendar sessions by their date, keeping input order within each date; a session with a
 * null date throws NullPointerException at the non-null assertion.
 */
package business.useCase

import entity.support.ui.UIScheduledDateItem

import org.welvitra.diary.core.component.DateTimeDate

internal object GroupCalendarSessionsByDate:
        (List<UIScheduledDateItem.CalendarSession>)
        -> Map<DateTimeDate, List<UIScheduledDateItem.CalendarSession>> {
    override fun invoke(p1: List<UIScheduledDateItem.CalendarSession>):
            Map<DateTimeDate, List<UIScheduledDateItem.CalendarSession>> {
        return p1.groupBy { it.date!! }
    }
}
