/*
 * Converts anticipated session scheduling dates into scheduled date item entities for one
 * scheduler, using the shared repositories.
 */
package business.useCase

import entity.DateScheduler
import entity.ScheduledDateItem
import entity.support.dateScheduler.SessionSchedulingDate
import entity.support.dateScheduler.toScheduledDateItemData

import org.welvitra.diary.appcore.entity.support.toEntity

class GetUpcomingCalendarSessionsSchedulingDatesToItems(
        private val scheduler: DateScheduler.CalendarSession.Internal,
        private val sessions: ScheduledDateItemUseCase.GetUpcomingCalendarSessions
) : (List<SessionSchedulingDate.Anticipated>) -> List<ScheduledDateItem> {
    override fun invoke(it: List<SessionSchedulingDate.Anticipated>): List<ScheduledDateItem> {
        // A date is skipped when toScheduledDateItemData returns null for this scheduler, so the
        // output can be shorter. For example, three dates with one null give two items.
        return it.mapNotNull {
            it.toScheduledDateItemData(scheduler)?.toEntity(null, sessions.repositories)
        }
    }
}
