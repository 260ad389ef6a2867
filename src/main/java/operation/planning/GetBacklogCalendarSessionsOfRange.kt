/*
 * Gathers backlog calendar sessions for a date range by zipping two queries, one for weekly and
 * one for monthly backlog sessions. It can narrow the result to one organizer and returns the list
 * sorted with sortByOrder.
 */
package operation.planning

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.zip
import entity.Organizer
import entity.ScheduledDateItem
import entity.support.Item
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import utils.sortByOrder

class GetBacklogCalendarSessionsOfRange(val dateRange: DateRange, container: Item<Organizer>?, val repositories: Repositories) : Operation{
    val container = container
    fun run(): Single<List<ScheduledDateItem.CalendarSession>> {
        return zip(
                repositories.scheduledDateItems.queryCastOld(QueryBuilder.backlogCalendarSessionsOfWeeksOfRange(dateRange)),
                repositories.scheduledDateItems.queryCastOld(QueryBuilder.backlogCalendarSessionsOfMonthsOfRange(dateRange))
        ){
            // Weekly sessions come first in the joined list, and a session returned by both
            // queries appears twice.
            forWeek, forMonth -> forWeek + forMonth
        }.map {
            var result = it
            // A null container skips filtering, so every backlog session in the range is kept.
            if (container != null) {
                result = result.filter { it.organizers.contains(container)  }
            }
            result.sortByOrder()
        }
    }

}
