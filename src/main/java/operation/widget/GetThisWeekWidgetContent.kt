/*
 * Builds the week-planner content for a widget tab. It loads a day plan for the current week, or
 * for viewNextWeek when that is the next week. It then keeps only today and later days and narrows
 * each one by organizer, priority, type and excluded blocks.
 */
package operation.widget

import business.data.search.OrganizerFilter

import component.BlockFilter
import component.DateTimeWeek
import component.isNextWeek
import component.widget.content.MyDayAppWidgetTabContent

import entity.support.Priority

import operation.scheduler.GetDayPlan

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.operation.Operation

import ui.filter

import utils.NonEmptyList

import value.ScheduledItemType

class GetThisWeekWidgetContent(
        val filter: OrganizerFilter?,
        val hideToday: Boolean = false,
        val priorities: NonEmptyList<Priority>? = null,
        val types: NonEmptyList<ScheduledItemType.Planner>? = null,
        val excludedBlocks: List<BlockFilter> = emptyList(),
        val viewNextWeek: DateTimeWeek? = null,
        val repositories: Repositories
): Operation {

    suspend fun run(): MyDayAppWidgetTabContent.WeekPlanner {
        val plan = GetDayPlan(repositories)
        // Only use the requested week when it is the next week, otherwise fall back to the current week
        val week = viewNextWeek?.takeIf { it.isNextWeek(getWeekStart(repositories)) } ?: DateTimeWeek(getWeekStart(repositories))
        val weekPlan = plan.runForWeek(week)
        // This start is always the current week's start, even when the plan loaded is for next
        // week.
        val weekStart = getWeekStart(repositories)
        // A day is kept if it is after today, or if it is today and hideToday is false.
        val days = weekPlan.days.filter { if (it.date.isToday) !hideToday else it.date.isAfterToday }.map { it.filter(filter, priorities, types, excludedBlocks, true) }
        // viewNextWeek is passed on unchanged, even when it was ignored and the current week was
        // loaded.
        return MyDayAppWidgetTabContent.WeekPlanner(
                "thisWeek",
                weekStart,
                viewNextWeek,
                days
        )
    }
}
