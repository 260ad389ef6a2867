/*
 * Queries the calendar sessions that have persisted dates within a date range, optionally narrowed
 * by an organizer filter, and can also turn the results into UI models.
 */
package operation.dateScheduler

import business.data.search.OrganizerFilter

import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.Single

import data.repository.QuerySpec

import entity.ScheduledDateItem
import entity.support.Priority
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class GetWithPersistedDateCalendarSessionsOfRange(val range: DateRange, val repositories: Repositories, val filter: OrganizerFilter? = null, val priority: List<Priority>? = null) : Operation {
    /**
     * Runs the query first, then converts each session to its UI form one at a time through
     * flatMapSingleEach, passing false as the flag.
     */
    fun runForUI(): Single<List<UIScheduledDateItem.CalendarSession>> = run().flatMap { it.flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, false) } }

    /**
     * queryCast casts each result to CalendarSession.
     */
    fun run(): Single<List<ScheduledDateItem.CalendarSession>> = repositories.scheduledDateItems.queryCast(QuerySpec.withPersistedDateCalendarSessions(range, filter))
}
