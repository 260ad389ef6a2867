/*
 * Fetches the calendar sessions attached directly to one objective within a date range, using a
 * single repository query built from the objective and the range.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.single.Single

import data.repository.QuerySpec

import entity.Objective
import entity.ScheduledDateItem
import entity.support.Item

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetDirectCalendarSessionsOfObjective(
        val objective: Item<Objective>,
        val repositories: Repositories
): Operation {

    /**
     * The query result is cast to CalendarSession, so the items come back already typed.
     */
    fun run(dateRange: DateRange): Single<List<ScheduledDateItem.CalendarSession>> {
        return repositories.scheduledDateItems.queryCast(QuerySpec.calendarSessionsOfObjective(objective, dateRange = dateRange))
    }
}
