/*
 * Runs the per-session stored-item lookup on each anticipated calendar session through
 * flatMapMaybeEach, giving a Single list built from the sessions whose lookup emits a value.
 */
package business.useCase

import com.badoo.reaktive.single.Single

import entity.ScheduledDateItem.CalendarSession

import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach

class GetUpcomingCalendarSessionsFlatMapLookups(
        private val sessions: ScheduledDateItemUseCase.GetUpcomingCalendarSessions
) : (List<CalendarSession>) -> Single<List<CalendarSession>> {
    override fun invoke(it: List<CalendarSession>): Single<List<CalendarSession>> {
        return it.flatMapMaybeEach(GetUpcomingCalendarSessionsLookupItem(sessions))
    }
}
