/*
 * Converts a single calendar session to its UI model with the same call and arguments as
 * ActiveCalendarSessionToUi: the request's repositories and a false flag.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

internal class CalendarSessionToUi(
        private val sessions: PlanningUseCase.LoadNeedAttentionCalendarSessions
) : (ScheduledDateItem.CalendarSession) -> Single<UIScheduledDateItem.CalendarSession> {

    override fun invoke(session: ScheduledDateItem.CalendarSession): Single<UIScheduledDateItem.CalendarSession> {
        // No state is checked, so dismissed sessions convert as well.
        return session.toUIScheduledDateItemCalendarSession(sessions.repositories, false)
    }
}
