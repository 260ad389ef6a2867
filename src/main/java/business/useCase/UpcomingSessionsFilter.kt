/*
 * Flattens batches of candidate calendar sessions into one list and keeps only those passing every
 * criterion of the use case. The search filter, date range, priority set and time block apply in
 * turn, and a null criterion lets every session through.
 */
package business.useCase

import business.data.search.checkFilter
import component.check
import entity.ScheduledDateItem
import utils.containId

class UpcomingSessionsFilter(private val persistedSessions: List<ScheduledDateItem.CalendarSession>, private val useCase: ScheduledDateItemUseCase.GetUpcomingCalendarSessions): (List<List<ScheduledDateItem.CalendarSession>>) -> List<ScheduledDateItem.CalendarSession> {
    override fun invoke(it: List<List<ScheduledDateItem.CalendarSession>>): List<ScheduledDateItem.CalendarSession> {
        return it
                .flatten()
                .filter {
                    // Drops candidates whose id matches a persisted session, so later merging with
                    // persisted sessions does not duplicate them.
                    !persistedSessions.containId(it.id)
                }
                .filter { session -> session.checkFilter(useCase.filter) }
                .filter { session ->
                    useCase.range?.let {
                        // When a range is set, a session with a null date throws here through the
                        // non-null assertion.
                        it.checkIncluded(session.date!!)
                    } ?: true
                }
                .filter { session ->
                    useCase.priority?.contains(session.priority) ?: true
                }
                .filter { session ->
                    useCase.block?.check(session.timeOfDay) ?: true
                }
    }
}
