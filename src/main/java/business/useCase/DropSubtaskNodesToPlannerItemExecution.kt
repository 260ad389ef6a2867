/*
 * Drops subtask nodes onto a planner item: the nodes are converted to UI form, each node's parent
 * path is resolved concurrently, then the scheduled item gets the converted subtasks appended and
 * its organizers merged with objectives from those paths. The updated item is saved and a database
 * change is notified. Null is returned when there are no nodes, the item is missing or the item
 * has ended.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.Embedding
import entity.ScheduledItem
import entity.completableStateOrNull
import entity.support.CompletableItemState
import entity.support.ScheduledItemSubtask
import entity.support.getObjectives
import entity.support.owningHabitIdOrNull
import entity.support.ui.UIEmbedding
import entity.support.ui.asSubtasks
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduler.SaveScheduledItem
import operation.subtask.getParentPath
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.extensionFunction.distinctById

internal suspend inline fun SubtaskUseCase.DropSubtaskNodesToPlannerItem.dropSubtaskNodesToPlannerItem(): UseCaseResult? {
    val uiNodes = nodes.toUISubtaskNodes(repositories)
    if (uiNodes.isEmpty()) return null // ignore

    // resolve each node's parent path concurrently
    val nodePathPairs = coroutineScope {
        // awaitAll returns results in the order of uiNodes, so each pair keeps its node beside its
        // own path.
        uiNodes.map {
            async { Pair(it, repositories.getParentPath(it.entity as Embedding)) }
        }.awaitAll()
    }

    var item = GetScheduledItemFromIdentifier(plannerItem, repositories).run() ?: return null
    // Ended items are left untouched, and nothing is saved.
    if (item.completableStateOrNull is CompletableItemState.Ended) return null
    item = item.update(repositories) {
        val existingSubtasks = subtasks.toMutableList()

        nodePathPairs.forEach { (node, path) ->

            val parentHabit = path.owningHabitIdOrNull()
            // Habit subtasks take the owning habit found on the path, falling back to the
            // subtask's direct parent id; regular subtasks become Repeatable or Once by their
            // flag.
            val newSubtasks = node.asSubtasks().map {
                when (it) {
                    is UIEmbedding.SubtaskNode.Subtask.Habit -> ScheduledItemSubtask.SubtaskNode.HabitSubtask(it.entityId, parentHabit ?: it.parent.entity.id, CompletableItemState.OnDue)
                    is UIEmbedding.SubtaskNode.Subtask.Regular -> if (it.repeatable) ScheduledItemSubtask.SubtaskNode.Repeatable(it.entityId, CompletableItemState.OnDue) else ScheduledItemSubtask.SubtaskNode.Once(it.entityId)
                }
            }

            existingSubtasks.addAll(newSubtasks)
        }
        // Ids already present collapse to one entry, so re-dropping a subtask adds no copy.
        subtasks = existingSubtasks.distinctById()

        // This reads the item as fetched, because the var is reassigned only after update returns.
        val allParentItemsOrganizers = item.allOrganizers
        // Empty paths are skipped.
        val parentObjectives = nodePathPairs.mapNotNull { (_, path) ->
            path.firstOrNull()
        }.getObjectives()

        organizers = (allParentItemsOrganizers + parentObjectives.map { it.item }).distinct()
    }

    val saveResult = SaveScheduledItem(item, repositories).run()
    notifyDatabaseChanged(saveResult)

    // Any item type other than a calendar session throws ClassCastException at this cast.
    return SubtaskUseCase.DropSubtaskNodesToPlannerItem.Success(item as ScheduledItem.Planner.CalendarSession)
}
