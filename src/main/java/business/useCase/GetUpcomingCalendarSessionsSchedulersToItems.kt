/*
 * Maps a list of internal calendar-session schedulers to their upcoming sessions, one list per
 * scheduler, through flatMapMaybeEach.
 */
package business.useCase

import com.badoo.reaktive.single.Single

import entity.DateScheduler
import entity.ScheduledDateItem.CalendarSession

import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach

class GetUpcomingCalendarSessionsSchedulersToItems(
        private val sessions: ScheduledDateItemUseCase.GetUpcomingCalendarSessions
) : (List<DateScheduler.CalendarSession.Internal>) -> Single<List<List<CalendarSession>>> {
    override fun invoke(schedulers: List<DateScheduler.CalendarSession.Internal>): Single<List<List<CalendarSession>>> {
        // Each scheduler goes through the next-instance conversion. A scheduler whose concrete
        // date is null yields an empty Maybe rather than an empty list.
        return schedulers
                .flatMapMaybeEach(
                        GetUpcomingCalendarSessionsSchedulerToConcrete(sessions)
                )
    }
}
