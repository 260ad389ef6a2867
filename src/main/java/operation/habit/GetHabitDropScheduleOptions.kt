/*
 * Collects what a habit's drop schedule needs: the habit's schedulers as UI records, plus its
 * still-due habit subtasks that no scheduler already references. run queries the schedulers,
 * converts them concurrently, and loads the habit's subtask tree. It then drops subtasks that a
 * record slot links to or that a scheduler's item info carries as subtask nodes.
 */
package operation.habit

import data.repository.QuerySpec
import entity.Habit
import entity.support.CompletableItemState
import entity.support.habit.linkedSubtaskId
import entity.support.ui.UIEmbedding
import entity.support.ui.getAllNodes
import entity.support.ui.toUIScheduler
import entity.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import operation.subtask.GetSubtasksOfParent
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import value.ScheduledItemInfo
import value.getSubtaskNodes

class GetHabitDropScheduleOptions(
    val habit: Habit,
    val repositories: Repositories
) : Operation {

    suspend fun run(): HabitDropScheduleOptions {
        // get all records
        val records = repositories.schedulers.query(
            QuerySpec.schedulerOfParent(habit.toItem())
        )
        // to uI records
        val uIRecords = coroutineScope {
            // Conversions run in parallel inside coroutineScope, and awaitAll returns them in the
            // order of records.
            records.map { async { it.toUIScheduler(repositories, false) } }.awaitAll()
        }
        // get all habit subtasks of habit
        val allHabitSubtaskOfHabit = GetSubtasksOfParent(habit.toItem(), repositories).run(false)
            .getAllNodes()
            .filterIsInstance<UIEmbedding.SubtaskNode.Subtask.Habit>()
            .filter { it.state is CompletableItemState.OnDue }
        // exclude linked and record subtasks
        val linkedOrRecordSubtasks = uIRecords.flatMap {
            // Only HabitRecord reminders have slots; other item infos give an empty slot list
            // here.
            val slots = (it.entity.itemInfo as? ScheduledItemInfo.Planner.Reminder.HabitRecord)?.slots ?: emptyList()
            // Slots whose binding yields a null linkedSubtaskId add nothing.
            slots.mapNotNull { slot -> slot.subtaskBinding.linkedSubtaskId() } + it.entity.itemInfo.getSubtaskNodes(repositories).map { it.id }
        }.toSet()

        // Example: schedulers referencing subtasks a and b leave only c out of a, b, c.
        val otherSubtasks = allHabitSubtaskOfHabit.filter { it.entity.id !in linkedOrRecordSubtasks }
        return HabitDropScheduleOptions(uIRecords, otherSubtasks, habit)
    }
}
