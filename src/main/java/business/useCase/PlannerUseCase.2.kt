package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Embedding
import entity.Habit
import entity.TimeOfDay
import entity.entityData.ScheduledItemData
import entity.support.ui.UIScheduledItem
import kotlinx.coroutines.flow.Flow
import operation.habit.GetHabitDropScheduleOptions
import operation.habit.getOwningHabitIds
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getHabit
import ui.UINavigationCommand
import ui.UIScheduledItemInfo
import utils.toSchedulingDate
import value.ScheduledItemInfo
import value.getSubtaskNodes
import entity.support.ui.toUI
import entity.support.ui.toUIScheduledItem
import ui.toUI as toUIInfo

class PlannerUseCase {

    // Adds a planner item for a habit; asks for a scheduler when the habit's schedulers don't settle it.
    class AddPlannerItemFromHabit(
        val habit: String,
        val date: DateTimeDate,
        val timeOfDay: TimeOfDay?,
        val order: Double?,
        val repositories: Repositories,
        val forcePlain: Boolean
    ): UseCase() {
        
        class Error(error: Throwable): ErrorResult(error)

        class NeedPickScheduler(val command: UINavigationCommand.PickSchedulerForAddingPlannerItem) : UseCaseResult
        class Added(val item: UIScheduledItem): SuccessResult
        
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // An unknown habit id ends the flow with a null result and saves nothing.
            val habit = repositories.getHabit(this@AddPlannerItemFromHabit.habit) ?: return@useCaseFlow null
            // The converted time of day is used only in the pick command; the saved item below
            // takes the raw, possibly null value.
            val timeOfDay = this@AddPlannerItemFromHabit.timeOfDay?.toUI(repositories)
            // Forcing plain skips the scheduler lookup entirely.
            if (forcePlain) return@useCaseFlow addPlainHabitReminder(habit)
            val options = GetHabitDropScheduleOptions(habit, repositories).run()
            val schedulers = options.schedulers
            // More than one scheduler, or any uncovered part, needs the user to pick. This check
            // runs before the empty check, so no schedulers plus uncovered parts still asks rather
            // than falling back to a plain reminder.
            if (schedulers.size > 1 || options.uncovered.isNotEmpty()) {
                return@useCaseFlow NeedPickScheduler(
                    UINavigationCommand.PickSchedulerForAddingPlannerItem(
                        habit.id,
                        date,
                        timeOfDay,
                        order
                    )
                )
            }
            // Reached only when nothing is uncovered, so a habit with no schedulers gets a plain
            // reminder.
            if (schedulers.isEmpty()) return@useCaseFlow addPlainHabitReminder(habit)

            val scheduler = schedulers.first()
            val subtasks = scheduler.entity.itemInfo.getSubtaskNodes(repositories)
            val owningHabits = repositories.getOwningHabitIds(subtasks.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>())
            val data = ScheduledItemData.persistCustom(date, date.toSchedulingDate(), scheduler, subtasks, order, this@AddPlannerItemFromHabit.timeOfDay, owningHabits)
            val item = data.toEntity(null, repositories)
            val saveResult = SaveScheduledItem(item, repositories).run()
            // Notify only after saving, so listeners see the new item.
            notifyDatabaseChanged(saveResult)
            return@useCaseFlow Added(item.toUIScheduledItem(repositories, false))
        }
        
        private suspend fun addPlainHabitReminder(habit: Habit): UseCaseResult {
            // A missing time of day becomes all day for reminders, unlike the scheduler path.
            val timeOfDay = this.timeOfDay ?: TimeOfDay.allDay()
            val reminder = ScheduledItemInfo.fromHabit(habit, timeOfDay).toUIInfo(repositories) as UIScheduledItemInfo.Planner.Reminder
            val data = ScheduledItemData.reminder(reminder, null, date, date.toSchedulingDate(), listOf(), order)
            val item = data.toEntity(null, repositories)
            val saveResult = SaveScheduledItem(item, repositories).run()
            notifyDatabaseChanged(saveResult)
            return Added(item.toUIScheduledItem(repositories, false))
        }
    }
    
}
