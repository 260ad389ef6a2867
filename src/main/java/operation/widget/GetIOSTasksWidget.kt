/*
 * Produces the tasks widget by trying three date ranges in turn: today, then this week, then next
 * week. It stops at the first range that yields on-due calendar sessions. The widget title is the
 * string for the range that was used. The week ranges start on the day given by the
 * getWeekStartSunday preference.
 */
package operation.widget

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import component.widget.IOSTasksWidget
import entity.ScheduledDateItem
import entity.support.CompletableItemState
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import operation.dateScheduler.GetScheduledDateItemsOfRange
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getWeekStartSunday
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class GetIOSTasksWidget constructor(
        val repositories: Repositories,
        val preferences: Preferences
) : Operation {

    /**
     * Loads the calendar sessions scheduled across the range as a map keyed by date, then flattens
     * all its values into one list. It keeps only sessions whose completable state is OnDue and
     * converts each one to its UI form. The result can still be empty.
     */
    private fun getForRangeNotEmpty(range: DateRange, repositories: Repositories, preferences: Preferences): Single<List<UIScheduledDateItem.CalendarSession>> {
        return GetScheduledDateItemsOfRange(range, repositories).runForCalendarSessions().flatMap { dateListMap ->
            val items: List<ScheduledDateItem.CalendarSession> = dateListMap.values.flatten().filter { it.completableState is CompletableItemState.OnDue }
            items.flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, false) }
        }
    }

    fun run(): Single<IOSTasksWidget> {
        val today = DateTimeDate()
        // Today's sessions keep the order they come in, while the week fallbacks below are sorted
        // by date.
        return getForRangeNotEmpty(DateRange.oneDay(today), repositories, preferences).map {
            IOSTasksWidget(tasks = it.toIOSWidgetItems(), title = DI.strings.today)
        }.flatMap {
            // This week is queried only when today has no tasks. For example, if today has none
            // and this week has two on-due sessions, the result is those two sessions under the
            // this_week title.
            if (it.tasks.isEmpty()) getForRangeNotEmpty(DateRange.thisWeek(preferences.getWeekStartSunday()), repositories, preferences).map { sessions ->
                IOSTasksWidget(tasks = sessions.sortedBy { session -> session.date }.toIOSWidgetItems(), title = DI.strings.this_week)
            }.flatMap { widget ->
                if (widget.tasks.isEmpty()) getForRangeNotEmpty(DateRange.nextWeek(preferences.getWeekStartSunday()), repositories, preferences).map { sessions ->
                    IOSTasksWidget(tasks = sessions.sortedBy { session -> session.date }.toIOSWidgetItems(), title = DI.strings.next_week)
                } else singleOf(widget)
            } else singleOf(it)
        }
    }
}
