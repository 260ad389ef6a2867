/*
 * Builds, from one concrete base date, the upcoming calendar sessions a scheduler would create
 * that are not stored yet.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import entity.DateScheduler
import entity.ScheduledDateItem.CalendarSession

import operation.dateScheduler.GetSessionSchedulingDatesFromBaseDate

import org.welvitra.diary.core.component.DateTimeDate

class GetUpcomingCalendarSessionsConcreteDate(
    private val scheduler: DateScheduler.CalendarSession.Internal,
    private val sessions: ScheduledDateItemUseCase.GetUpcomingCalendarSessions
) : (DateTimeDate) -> Single<List<CalendarSession>>{
    override fun invoke(concreteDate: DateTimeDate): Single<List<CalendarSession>> {
        // Order matters: anticipated dates become items, the items are cast to calendar sessions,
        // and then each is looked up by id and kept only when no stored item has that id.
        return GetSessionSchedulingDatesFromBaseDate(
                concreteDate, scheduler, sessions.repositories
        ).runForAnticipatedSessions()
                .map(GetUpcomingCalendarSessionsSchedulingDatesToItems(scheduler, sessions))
                .map(GetUpcomingCalendarSessionsToCalendarSessions())
                .flatMap(GetUpcomingCalendarSessionsFlatMapLookups(sessions))
    }
}
