/*
 * Loads past calendar sessions that are unfinished and high priority, optionally limited to one
 * organizer container, turns each into its UI form and returns them sorted, all within one Single
 * chain.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import entity.Organizer
import entity.ScheduledDateItem
import entity.sortedByUITimeOfDay
import entity.support.Item
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class GetPreviousDaysUnfinishedHighPriorityCalendarSessions(container: Item<out Organizer>?, val repositories: Repositories): Operation {
    /**
     * Only re-types the out-projected parameter; with erased generics no check happens at runtime.
     */
    val container = container as Item<Organizer>?
    fun run(): Single<List<UIScheduledDateItem.CalendarSession>> = repositories.scheduledDateItems
            .queryCastOld<ScheduledDateItem.CalendarSession>(QueryBuilder.pastUnfinishedHighPriorityCalendarSessions(container))
            .flatMap {
                it.flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, false) }
            }
            .map {
                // sortedBy and sortedByDescending are stable, so the result is ordered by date,
                // ties by descending order, and remaining ties by UI time of day.
                it.sortedByUITimeOfDay { it.timeOfDay }.sortedByDescending { it.order }.sortedBy { it.date }
            }
}
