/*
 * Pairs the date given at construction with whatever session list it is invoked with, returning
 * both unchanged so it can serve as a mapping function.
 */
package operation.dateScheduler

import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.core.component.DateTimeDate

internal class SessionsWithDate(private val date: DateTimeDate): (List<UIScheduledDateItem.CalendarSession>) -> Pair<DateTimeDate, List<UIScheduledDateItem.CalendarSession>> {
    override fun invoke(sessions: List<UIScheduledDateItem.CalendarSession>): Pair<DateTimeDate, List<UIScheduledDateItem.CalendarSession>> {
        return date to  sessions
    }
}
