/*
 * Converts one calendar session into its UI form asynchronously as a Single, reading the
 * repositories from the given GetUpcomingCalendarSessions use case and passing false as the second
 * conversion argument for every session.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

class UpcomingSessionToUI(private val useCase: ScheduledDateItemUseCase.GetUpcomingCalendarSessions): (ScheduledDateItem.CalendarSession) -> Single<UIScheduledDateItem.CalendarSession> {
    override fun invoke(it: ScheduledDateItem.CalendarSession): Single<UIScheduledDateItem.CalendarSession> {
        return it.toUIScheduledDateItemCalendarSession(useCase.repositories, false)
    }
}
