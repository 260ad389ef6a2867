/*
 * Converts a backlog calendar session into its UI form by delegating to
 * toUIScheduledDateItemCalendarSession with the backlog's repositories. The second argument is
 * always false here, and the result is a Single that emits the converted session.
 */
package business.useCase

import com.badoo.reaktive.single.Single

import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

class LoadBacklogSessionToUi(private val backlog: PlanningUseCase.LoadBacklog): (ScheduledDateItem.CalendarSession) -> Single<UIScheduledDateItem.CalendarSession> {
    override fun invoke(session: ScheduledDateItem.CalendarSession): Single<UIScheduledDateItem.CalendarSession> {
        return session.toUIScheduledDateItemCalendarSession(
                backlog.repositories,
                false
        )
    }
}
