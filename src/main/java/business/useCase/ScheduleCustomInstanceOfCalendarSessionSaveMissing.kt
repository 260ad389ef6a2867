/*
 * Saves the missing scheduled items for a list of custom scheduling dates. It builds a
 * SaveMissingScheduledDateItemSessions operation from those dates, the internal scheduler and the
 * use case's repositories, runs it, and returns the Single it produces.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import entity.DateScheduler
import entity.ScheduledDateItem
import entity.support.dateScheduler.SessionSchedulingDate
import operation.SaveMissingScheduledDateItemSessions

class ScheduleCustomInstanceOfCalendarSessionSaveMissing(
    val scheduler: DateScheduler.CalendarSession.Internal, val session: DateSchedulerUseCase.ScheduleCustomInstanceOfCalendarSession
) : (List<SessionSchedulingDate.Custom>) -> Single<List<ScheduledDateItem>> {
    override fun invoke(p1: List<SessionSchedulingDate.Custom>): Single<List<ScheduledDateItem>> = SaveMissingScheduledDateItemSessions(
        p1, scheduler, session.repositories
    ).run()

}
