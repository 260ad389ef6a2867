/*
 * Builds the rows that a widget shows for today's planner. It fetches today's day plan and, when a
 * container is given, narrows that plan to the organizer; otherwise the full plan is used. It then
 * emits the all-day group first, followed by each block in plan order. Each group is written as a
 * title row followed by its pinned items, reminders and sessions.
 */
package operation.widget

import business.data.search.OrganizerFilter
import entity.Organizer
import entity.support.Item
import entity.support.ui.DayBlockPlan
import entity.support.ui.UIScheduledItem
import entity.support.ui.isEmpty
import entity.support.ui.isOnDueOrNotCompletableEmpty
import entity.support.ui.todayOnDueOrNonCompletableReminders
import entity.support.ui.todayOnDueSessions
import generated.Strings
import operation.scheduler.GetDayPlan
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.remoteAction.WidgetItem
import ui.filterForOrganizer

class GetWidgetItemsForTodayPlannerItems(
    container: Item<out Organizer>?,
    val preferences: Preferences,
    val strings: Strings,
    val repositories: Repositories
) : Operation {
    /**
     * Unchecked cast that drops the out-projection so the item can be passed to
     * OrganizerFilter.and; generic erasure means it is not checked at runtime.
     */
    val container: Item<Organizer>? = container as Item<Organizer>?
    suspend fun run(): List<WidgetItem> {
        val dayPlan = GetDayPlan(repositories).runForDate(DateTimeDate.today()).let {
            container?.let { c ->
                it.filterForOrganizer(OrganizerFilter.and(c)!!)
            } ?: it
        }
        val plannerGroups = dayPlan.calendar

        return buildList {
            // The all-day group gets a title only when it has content, so no header appears
            // without rows beneath it.
            if (!plannerGroups.allDay.isEmpty) {
                add(WidgetItem.GroupTitle(strings.all_day))
                addPlannerItems(this, plannerGroups.allDay)
            }

            // Blocks with nothing on due or non-completable are dropped, so each remaining block
            // has at least some of the rows that addPlannerItems adds.
            plannerGroups.blocks.filter { !it.isOnDueOrNotCompletableEmpty }.forEach { group ->
                add(WidgetItem.GroupTitle(group.block.info.title))
                addPlannerItems(this, group)
            }
        }
    }

    /**
     * Appends to the caller's list in a fixed order: pinned items, then reminders, then sessions.
     */
    private fun addPlannerItems(items: MutableList<WidgetItem>, group: DayBlockPlan) {
        items.addAll(group.pinnedItems.map { WidgetItem.Planner.PinnedItem(it) })
        items.addAll(group.todayOnDueOrNonCompletableReminders.map {
            // Each reminder subtype maps to its widget counterpart, and habit records become Habit
            // rows.
            when(it) {
                is UIScheduledItem.Planner.Reminder.Regular -> WidgetItem.Planner.Reminder.Regular(it)
                is UIScheduledItem.Planner.Reminder.HabitRecord -> WidgetItem.Planner.Reminder.Habit(it)
            }
        })
        items.addAll(group.todayOnDueSessions.map { WidgetItem.Planner.CalendarSession(it) })
    }
}
