/*
 * Provides three use cases that load dated data for calendar-style screens. The first loads day
 * records for a timeline scope over a calendar range. The second loads planner calendar sessions
 * and reminders for each date in a range. The third builds a month-grouped calendar from timeline
 * records and reminders. Each reads through the supplied Repositories and produces a Success that
 * echoes its inputs, or an Error wrapping the thrown failure.
 */
package business.useCase

import business.data.search.OrganizerFilter
import business.data.search.checkValid
import business.data.search.toIncludeImplicitOrganizers

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.TimelineScope
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.architecture.withRange
import component.pastFutureCalendar.PastFutureCalendarConfigs
import component.pastFutureCalendar.PastFutureCalendarDate

import data.repository.QuerySpec

import entity.Scheduler
import entity.priorityOrNull
import entity.support.CalendarRange
import entity.support.MyDay
import entity.support.Priority
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITimelineScope
import entity.support.ui.toUI

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import operation.myDay.GetMyDaysOfScope
import operation.scheduler.GetScheduledItemsOfRange
import operation.timeline.GetTimelineItemDays

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.sortedByKeys

class MyDayUseCase {
    /**
     * The calendar range is expanded into days using the week start from preferences. The same
     * range can therefore cover different days for different preferences.
     */
    class QueryForRange(val scope: TimelineScope, val range: CalendarRange, val repositories: Repositories, val preferences: Preferences, val event: Event? = null) : UseCase() {
        class Success(val myDay: Map<DateTimeDate, MyDay>, val scope: UITimelineScope, val range: CalendarRange, val event: Event?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        object Started : UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // Started is emitted before any loading. Because catchToError wraps the whole flow, a
            // collector may see Started followed by Error.
            emit(Started)
            scope.toTimelineQuerySpec(4294967295L)
            val myDay = GetMyDaysOfScope(
                range.dayRange(preferences.weekStart),
                scope,
                preferences,
                repositories
            ).run()
            // This uses the same day range passed to GetMyDaysOfScope, so the UI scope describes
            // exactly the days whose MyDay entries were loaded.
            val newScopeRange = scope.withRange(range.dayRange(preferences.weekStart))
            val uiScope = newScopeRange.toUI(repositories)
            emit(Success(myDay, uiScope, range, event))
        }.catchToError(::Error)
    }

    class GetCalendarSessionsOfRange(val range: DateRange, val filter: OrganizerFilter?, val priority: List<Priority>?, val repositories: Repositories) : UseCase() {
        class Success(
                val sessions: Map<DateTimeDate, List<UIScheduledItem.Planner.CalendarSession>>,
                val reminders: Map<DateTimeDate, List<UIScheduledItem.Planner.Reminder>>,
                val range: DateRange,
                val filter: OrganizerFilter?
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * This local filter, with implicit organizers added, is used only for querying.
             * Success at the end returns the caller's original filter property.
             */
            val filter = this@GetCalendarSessionsOfRange.filter.toIncludeImplicitOrganizers(repositories)
            val priority = this@GetCalendarSessionsOfRange.priority
            val useCase = GetScheduledItemsOfRange(range, repositories)
            val sessions = useCase.runForUICalendarSessions(filter, priority)
            /**
             * A null filter or null priority list accepts every item. Sessions and reminders use
             * the same organizer and priority rules. Only Reminder entries are kept, and a date
             * holding only other planner items is dropped from the map.
             */
            val reminders = useCase.runForUIPlannerItems(filter = { (filter?.checkValid(it.allOrganizers) ?: true) && (priority?.contains(it.priorityOrNull) ?: true) })
                .mapValues { it.value.filterIsInstance<UIScheduledItem.Planner.Reminder>() }
                .filterValues { it.isNotEmpty() }
            Success(sessions, reminders, range, this@GetCalendarSessionsOfRange.filter)
        }
    }

    class GetPastFutureCalendar(val configs: PastFutureCalendarConfigs,
                                val focusedMonth: DateTimeMonth,
                                val repositories: Repositories
    ) : UseCase() {
        class Success(
                val configs: PastFutureCalendarConfigs,
                val months: Map<DateTimeMonth, List<PastFutureCalendarDate>>,
                val schedulers: List<Scheduler.CalendarSession>?
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * Reminders are gathered from configs.since up to today's date only.
             */
            val schedulerDateRange = DateRange.safe(configs.since, DateTimeDate.today())
            val reminders = GetScheduledItemsOfRange(schedulerDateRange, repositories)
                .runForUIPlannerItems(filter = { (configs.filter?.checkValid(it.allOrganizers) ?: true) && (configs.priority?.contains(it.priorityOrNull) ?: true) })
            val timelineItems = GetTimelineItemDays(
                querySpec = QuerySpec.timelineRecord(configs.filter, configs.since),
                repositories = repositories,
                false,
                false
            ).run().days
            val list = PastFutureCalendarDate.fromTimelineAndPlanner(timelineItems, reminders)

            /**
             * Sorting by date before groupBy keeps each month's dates in order. Because groupBy
             * keeps first-seen key order, months also come out ascending, which the call to last()
             * below relies on.
             */
            var months: Map<DateTimeMonth, List<PastFutureCalendarDate>> = list.sortedBy { it.date }.groupBy { it.date.getDateTimeMonth() }
            if (months.isEmpty()) {
                // With no dates at all, the result still holds one month with an empty list, so
                // callers always receive at least one key.
                months = mapOf(DateTimeMonth() to emptyList())
            } else {
                val lastMonth = months.keys.last()
                // Months are filled only when the last month is later than DateTimeMonth(). For
                // example, if records exist in that month and in the one two months after it, the
                // month in between gets an empty list. Gaps before that month are left unfilled.
                if (lastMonth > DateTimeMonth()) {
                    // Fill the months up to the last one with empty entries
                    val filledMonths = months.toMutableMap()
                    (DateTimeMonth().rangeTo(lastMonth)).forEach {
                        if (!filledMonths.containsKey(it)) filledMonths[it] = emptyList()
                    }
                    // Filled months are added at the end of the mutable map, so the keys are
                    // sorted again to restore month order.
                    months = filledMonths.sortedByKeys()
                }
            }
            /**
             * No schedulers are loaded here; this path always returns null for them.
             */
            Success(configs, months, null)
        }
    }

}
