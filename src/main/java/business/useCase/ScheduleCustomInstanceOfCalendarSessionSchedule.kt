/*
 * Turns a pair of a date and a base session id into scheduled calendar sessions. It does this by
 * calling the use case's scheduleSessions with the internal scheduler given at construction.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import entity.DateScheduler
import entity.ScheduledDateItem
import org.welvitra.diary.core.component.DateTimeDate

class ScheduleCustomInstanceOfCalendarSessionSchedule(
    val scheduler: DateScheduler.CalendarSession.Internal, val session: DateSchedulerUseCase.ScheduleCustomInstanceOfCalendarSession
) : (Pair<DateTimeDate?, String>) -> Single<List<ScheduledDateItem.CalendarSession>> {
    override fun invoke(p1: Pair<DateTimeDate?, String>): Single<List<ScheduledDateItem.CalendarSession>> {
        // The date may be null and is passed on as is. The scheduling date comes from the use
        // case, not from the pair.
        val (date, baseSessionId) = p1
        return session.scheduleSessions(scheduler, date, session.schedulingDate, baseSessionId)
    }
}
