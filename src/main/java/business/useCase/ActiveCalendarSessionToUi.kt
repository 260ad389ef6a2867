/*
 * Converts one calendar session into its UI form asynchronously, using the repositories carried by
 * the LoadNeedAttentionCalendarSessions request and false as the extra flag.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

internal class ActiveCalendarSessionToUi(
        private val sessions: PlanningUseCase.LoadNeedAttentionCalendarSessions
) : (ScheduledDateItem.CalendarSession) -> Single<UIScheduledDateItem.CalendarSession> {

    override fun invoke(session: ScheduledDateItem.CalendarSession): Single<UIScheduledDateItem.CalendarSession> {
        // The request only supplies repositories here; the session itself is not inspected or
        // filtered.
        return session.toUIScheduledDateItemCalendarSession(sessions.repositories, false)
    }
}
