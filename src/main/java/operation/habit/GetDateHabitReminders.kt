/*
 * Builds the reminder and session view of a habit for a single date. It first takes the day plan's
 * reminders and sessions and keeps those whose scheduler's parent has a HabitModel and that pass
 * the optional organizer filter. With loadAll set, it also finds non-archived habits absent from
 * that set and anticipates one item for each from its reminder or session schedulers. Both lists
 * are sorted by descending order.
 */
package operation.habit

import business.data.search.OrganizerFilter
import business.data.search.checkValid

import data.repository.QuerySpec

import entity.Scheduler
import entity.ScheduledItem
import entity.toItem
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.dateScheduler.SchedulerType
import entity.support.ui.UIScheduledItem
import entity.support.ui.allReminders
import entity.support.ui.allSessions
import entity.support.ui.filteringOrganizers
import entity.support.ui.toUIPlannerItem

import operation.scheduler.GetDayPlan
import operation.scheduler.getAnticipatedItem

import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import ui.ArchiveFilter

import utils.NonEmptyList

import value.ScheduledItemInfo

class GetDateHabitReminders(val date: DateTimeDate,
                            val filter: OrganizerFilter?,
                            val loadAll: Boolean,
                            val repositories: Repositories
): Operation {

    suspend fun run(): Result {
        // Reminders and sessions are joined into one list, so both kinds go through the same habit
        // check below.
        val plan = GetDayPlan(repositories).runForDate(date)
        val allReminders = plan.calendar.allReminders + plan.calendar.allSessions

        // Keeps the planner items whose scheduler belongs to a habit, paired with that habit's id
        suspend fun List<UIScheduledItem.Planner>.flatten(): Pair<List<UIScheduledItem.Planner>, List<String>> {
            val schedulerIds = this.mapNotNull { it.instanceInfo?.scheduler }.distinct()
            // Schedulers are fetched in one batch by distinct id, so reminders that share a
            // scheduler cost a single lookup.
            val schedulersById = repositories.schedulers.getEntities(schedulerIds).associateBy { it.id }

            val enabledReminders = this.mapNotNull { reminder ->
                val parent = reminder.instanceInfo?.scheduler?.let { schedulersById[it] }?.parent ?: return@mapNotNull null
                if (parent.model is HabitModel && (filter == null || filter.checkValid(reminder.filteringOrganizers))) {
                    reminder to parent.id
                } else {
                    null
                }
            }

            // Ids are made distinct: two reminders of habit "h1" give one "h1" entry, while both
            // reminders stay in the list.
            return enabledReminders.map { it.first }.sortedByDescending { it.order } to enabledReminders.map { it.second }.distinct()

        }

        val (enabled, ids) = allReminders.flatten()
        // Without loadAll the habit query is skipped and notScheduled is always empty.
        if (!loadAll) return Result(enabled, listOf(), ids)

        val habits = repositories.habits.query(QuerySpec.allHabits(filter, archiveFilter = ArchiveFilter.NonArchivedOnly))
        // Habits already seen among the day's reminders are excluded so no habit appears in both
        // lists.
        val notEnabledHabits = habits.filter { !ids.contains(it.id) }
        val notEnabled = mutableListOf<UIScheduledItem.Planner>()
        notEnabledHabits.forEach {habit->
            val schedulers = repositories.schedulers.query(QuerySpec.schedulerOfParent(habit.toItem(),
                NonEmptyList.of(SchedulerType.REMINDER, SchedulerType.CALENDAR_SESSION)))

            // Prefer a habit record reminder, then any reminder, then any session, then any scheduler
            val habitRecordReminder = schedulers.filterIsInstance<Scheduler.Reminder>().firstOrNull { it.itemInfo is ScheduledItemInfo.Planner.Reminder.HabitRecord }
            val anyReminder = schedulers.filterIsInstance<Scheduler.Reminder>().firstOrNull()
            val anySession = schedulers.filterIsInstance<Scheduler.CalendarSession>().firstOrNull()
            val any = schedulers.firstOrNull()
            // A habit with no reminder or session scheduler adds nothing.
            val scheduler = habitRecordReminder ?: anyReminder ?: anySession ?: any ?: return@forEach
            val item = scheduler.getAnticipatedItem(AnticipatingItemDate(date), repositories)
            // Only planner items are kept, and a null UI conversion is skipped.
            if (item is ScheduledItem.Planner) {
                item.toUIPlannerItem(repositories, false)?.let { notEnabled.add(it) }
            }
        }
        return Result(enabled, notEnabled.sortedByDescending { it.order }, ids)
    }
    
    /**
     * scheduledHabitIds holds the distinct habit ids behind scheduled, and it is returned in both
     * modes.
     */
    data class Result(val scheduled: List<UIScheduledItem.Planner>, val notScheduled: List<UIScheduledItem.Planner>, val scheduledHabitIds: List<String>)
}
