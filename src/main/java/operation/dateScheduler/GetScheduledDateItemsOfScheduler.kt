/*
 * Builds one scheduler's view data for a date range: undated items plus dated items grouped by
 * date. Each source list is converted to UI items element by element via flatMapSingleEach. zip
 * then emits a single result only after both sources succeed, so either one failing fails the
 * whole Single.
 */
package operation.dateScheduler

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import entity.DateScheduler
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import entity.ui.ScheduledDateItemsOfScheduler

import operation.scheduledDateItem.GetUnknownDateCalendarSessions

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class GetScheduledDateItemsOfScheduler(
    val scheduler: DateScheduler,
    val range: DateRange,
    val repositories: Repositories
): Operation {
    fun run(): Single<ScheduledDateItemsOfScheduler> {
        // Only calendar-session schedulers can have sessions with an unknown date; other kinds
        // contribute an empty list.
        val unknownDateItems = if (scheduler is DateScheduler.CalendarSession) {
            GetUnknownDateCalendarSessions(repositories, scheduler.id).run()
                .flatMap { it.flatMapSingleEach { session -> session.toUIScheduledDateItemCalendarSession(repositories, false) } }
        } else {
            singleOf(emptyList<UIScheduledDateItem.CalendarSession>())
        }
        // The per-key lists from runForScheduler are flattened into one list before conversion.
        // Sorting substitutes DateTimeDate() for a null date.
        val items = GetScheduledDateItemsOfRange(range, repositories).runForScheduler(scheduler.id)
            .flatMap { it.values.flatten().flatMapSingleEach { item -> item.toUIScheduledDateItem(repositories, false) } }
            .map { items ->
                items.sortedBy { it.date ?: DateTimeDate() }
            }
        // groupBy requires every dated item to have a non-null date. Within each date, the
        // descending sort on 1/0 puts Base-session items first; the stable sort keeps the date
        // order among the rest.
        return zip(unknownDateItems, items) { unknownDateItems, items ->
            ScheduledDateItemsOfScheduler(range, unknownDateItems, items.groupBy { it.date!!}.mapValues { item -> item.value.sortedByDescending { if (it.sessionInfo is ScheduledDateItemSessionInfo.Base) 1 else 0 } })
        }
    }
}
