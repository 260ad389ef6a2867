/*
 * Tells whether any reminder scheduler of the habit produces at least one scheduled item for
 * tomorrow.
 */
package operation.habit

import data.repository.QuerySpec

import entity.Habit
import entity.Scheduler

import operation.scheduler.GetScheduledItemsOfRange

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class CheckIfHabitHasScheduleTomorrow(val habit: Habit, val repositories: Repositories): Operation {
    suspend fun run(): Boolean {
        // Each reminder is expanded over a one-day range; its map's value lists are flattened into
        // one list, so a habit with no reminders, or only empty ones, gives false.
        return repositories.schedulers.queryCast<Scheduler.Reminder>(QuerySpec.habitReminderSchedulersOfHabit(habit.id))
                .map { GetScheduledItemsOfRange(DateRange.oneDay(DateTimeDate.tomorrow()), repositories).runForScheduler(it.id) }
                .map { it.values.flatten() }
                .flatten()
                .isNotEmpty()
    }
}
