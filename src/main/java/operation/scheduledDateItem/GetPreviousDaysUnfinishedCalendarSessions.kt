/*
 * Queries calendar sessions that are in effect, still on due and dated before DateTimeDate(),
 * optionally within one organizer container. It converts each one to its UI form and then orders
 * the list. A single repository query feeds the per-item conversion, and a chain of stable sorts
 * sets the final order.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import entity.Organizer
import entity.ScheduledDateItem
import entity.sortedByUITimeOfDay
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.intValue
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

import utils.mapOfNotNull

class GetPreviousDaysUnfinishedCalendarSessions(
        container: Item<Organizer>?,
        val repositories: Repositories
) : Operation {
    val container = container

    /**
     * Kotlin's sortedBy functions are stable, so the last sort decides most. Date ascending is the
     * primary key, then higher order first, then time of day. For example, two sessions on one
     * date with orders 1 and 2 put order 2 first whatever their times.
     */
    fun run(): Single<List<UIScheduledDateItem.CalendarSession>> = repositories.scheduledDateItems.queryCast<ScheduledDateItem.CalendarSession>(
            QuerySpec(container = container,
                    equal = mapOfNotNull(
                            Pair("state", CalendarItemState.InEffect.intValue),
                            Pair("completableState", CompletableItemState.OnDue.intValue),
                            Pair("type",  DateSchedulerType.CALENDAR_SESSION.intValue)
                    ),
                    smallerThan = mapOf(Pair("date", DateTimeDate().noTzMillis))
            )
    ).flatMap { calendarSessions ->
        calendarSessions.flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, false) }
    }.map { sessions ->
        sessions.sortedByUITimeOfDay { it.timeOfDay }
                .sortedByDescending { it.order }
                .sortedBy { it.date }
    }
}
