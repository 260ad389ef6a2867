/*
 * Walks every auto-scheduling scheduler once and either deactivates it or schedules it to today.
 * Subtask states for all linked subtasks are loaded up front, so the per-scheduler loop only does
 * map lookups. A habit-record reminder is deactivated when all its slots are bound to completed
 * subtasks. Otherwise an outdated scheduler is deactivated, and the rest go through
 * ScheduleSchedulerToToday. The result reports whether a day-theme scheduler was among them.
 */
package operation.scheduler

import entity.Embedding
import entity.Scheduler
import entity.linkedSubtaskIds
import entity.support.CompletableItemState
import entity.support.calendarPin.toInactive
import entity.support.habit.linkedSubtaskId
import entity.support.ui.isOutdated
import entity.support.ui.toUIScheduler
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import value.ScheduledItemInfo

class ScheduleAutoSchedulingDateSchedulersToTodayAndDeactivateOutdatedSchedulers(
    val repositories: Repositories,
    val preferences: Preferences,
): Operation {
    suspend fun run(): Boolean {
        val schedulers = GetAutoSchedulingSchedulers(repositories).run()
        val linkedUserItemIds = schedulers.flatMap { it.linkedSubtaskIds() }.distinct()
        // Ids with no stored item are dropped, so a slot bound to one of them never counts as
        // completed.
        val items = linkedUserItemIds.mapNotNull { repositories.embeddings.getItem(it) }
        val subtasks = items.filterIsInstance<Embedding.SubtaskNode.Subtask>()
        val subtaskCompletedStateBySubtaskId = subtasks.associate { it.id to it.state }
        for (scheduler in schedulers) {
            val uiScheduler = scheduler.toUIScheduler(repositories, false)
            val record = scheduler.itemInfo as? ScheduledItemInfo.Planner.Reminder.HabitRecord
            // Habit reminders whose slots are all bound to completed subtasks get deactivated
            val allSlotsCompleted = record != null
                    && record.slots.isNotEmpty()
                    && record.slots.all { slot ->
                val subtaskId = slot.subtaskBinding.linkedSubtaskId()
                subtaskId != null && subtaskCompletedStateBySubtaskId[subtaskId] is CompletableItemState.Ended.Completed
            }
            when {
                // This is checked before isOutdated, so a completed habit reminder is deactivated
                // even when it is not outdated; both branches save the same inactive state.
                allSlotsCompleted -> {
                    repositories.schedulers.save(scheduler.update(repositories) { state = state.toInactive() })
                }
                uiScheduler.isOutdated() -> {
                    repositories.schedulers.save(scheduler.update(repositories) { state = state.toInactive() })
                }
                else -> ScheduleSchedulerToToday(scheduler, repositories, preferences).run()
            }
        }
        // True if any fetched scheduler is a DayTheme, whichever branch it took.
        return schedulers.any { it is Scheduler.DayTheme }
    }
}
