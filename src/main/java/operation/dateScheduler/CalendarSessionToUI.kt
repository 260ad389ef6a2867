/*
 * Wraps a scheduled calendar session's conversion to its UI form as a reusable function object,
 * taking the repositories from the given GetDayUndertaking and returning the result as a Single.
 */
package operation.dateScheduler

import com.badoo.reaktive.single.Single
import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

internal class CalendarSessionToUI(private val undertaking: GetDayUndertaking): (ScheduledDateItem.CalendarSession) -> Single<UIScheduledDateItem.CalendarSession> {
    override fun invoke(session: ScheduledDateItem.CalendarSession): Single<UIScheduledDateItem.CalendarSession> {
        return session.toUIScheduledDateItemCalendarSession(undertaking.repositories, false)
    }
}
