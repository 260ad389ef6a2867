/*
 * Gathers the Planner scheduled items linked to an organizer, both directly and through its goals
 * and tasks. run merges the direct lookup with an indirect one chosen by the organizer's model,
 * then drops duplicates by id. A task gives its own planner items. A goal gives those of the tasks
 * filtered by it. Any other organizer runs the goal and task lookups at the same time.
 */
package operation.scheduledItem

import business.data.search.OrganizerFilter
import data.repository.QuerySpec
import entity.Organizer
import entity.ScheduledItem
import entity.Task
import entity.support.Item
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIPlannerItem
import entity.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * All persisted direct and indirect Planner items of an organizer within the given range.
 */
class GetPersistedDirectAndIndirectPlannerItemsOfOrganizer(
    organizer: Item<out Organizer>,
    val repositories: Repositories
) : Operation {

    val organizer: Item<Organizer> = organizer

    suspend fun run(forRange: DateRange?): List<ScheduledItem.Planner> {
        val direct = GetDirectPlannerItemsOfOrganizer(organizer, repositories).run(forRange)
        val indirect = when (organizer.model) {
            // The unchecked cast relies on the model check, so only task-model organizers reach
            // it.
            TaskModel -> getForTask(organizer as Item<Task>, forRange)
            GoalModel -> getForGoal(forRange)
            else -> getForNonObjectiveOrganizer(forRange)
        }
        // distinctBy keeps the first occurrence, so a direct item wins over an indirect one with
        // the same id.
        return (direct + indirect).distinctBy { it.id }
    }

    private suspend fun getForNonObjectiveOrganizer(forRange: DateRange?): List<ScheduledItem.Planner> {
        return coroutineScope {
            val goalJob = async {
                // A new instance is built per goal so getForGoal filters tasks by that goal rather
                // than by this organizer.
                repositories.goals.query(QuerySpec.goals(OrganizerFilter.and(organizer))).flatMap { goal ->
                    GetPersistedDirectAndIndirectPlannerItemsOfOrganizer(goal.toItem(), repositories).getForGoal(forRange)
                }
            }
            val taskJob = async {
                repositories.tasks.query(QuerySpec.tasks(organizerFilters = OrganizerFilter.and(organizer))).flatMap { task ->
                    getForTask(task.toItem(), forRange)
                }
            }
            // Goal-derived items come before task-derived ones; an item reached both ways appears
            // twice here until run removes the duplicate.
            goalJob.await() + taskJob.await()
        }
    }

    suspend fun getForGoal(forRange: DateRange?): List<ScheduledItem.Planner> {
        val tasks = repositories.tasks.query(QuerySpec.tasks(organizerFilters = OrganizerFilter.and(organizer)))
        return tasks.flatMap { getForTask(it.toItem(), forRange) }
    }

    suspend fun getForTask(task: Item<out Task>, forRange: DateRange?): List<ScheduledItem.Planner> {
        return repositories.scheduledItems.queryCast(
            QuerySpec.plannerItemsOfOrganizer(task, dateRange = forRange)
        )
    }

    suspend fun runUI(forRange: DateRange?): List<UIScheduledItem.Planner> {
        return run(forRange).map { it.toUIPlannerItem(repositories, false) }
    }
}
