/*
 * Checks one anticipated calendar session against the scheduled date item repository, completing
 * empty when an item with its id already exists.
 */
package business.useCase

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.single.mapNotNull

import entity.ScheduledDateItem.CalendarSession

import org.welvitra.diary.core.extensionFunction.asSingleOfNullable

class GetUpcomingCalendarSessionsLookupItem(
        private val sessions: ScheduledDateItemUseCase.GetUpcomingCalendarSessions
) : (CalendarSession) -> Maybe<CalendarSession>{
    override fun invoke(anticipated: CalendarSession): Maybe<CalendarSession> {
        // mapNotNull turns the filter's null into an empty Maybe, so sessions already stored drop
        // out.
        return sessions.repositories.scheduledDateItems.getItem(anticipated.id).asSingleOfNullable()
                .mapNotNull(GetUpcomingCalendarSessionsFilterMissingItem(anticipated))
    }
}
