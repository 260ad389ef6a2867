/*
 * Rebuilds a scheduled item's subtask list by expanding each stored subtask-node reference into
 * the node's current child subtasks, carrying over any known completion state. Completable-item
 * and habit-completion entries pass through unchanged. Habit children are tagged with their owning
 * habit, which is looked up in one batch per node. The subtask snapshots are refreshed as well,
 * and both lists are written onto an updated item that SaveScheduledItem persists.
 */
package operation.subtask

import entity.Embedding
import entity.ScheduledItem
import entity.subtaskSnapshots
import entity.subtasks
import entity.support.CompletableItemState
import entity.support.ScheduledItemSubtask
import entity.support.ui.UIEmbedding
import entity.support.ui.asSubtasks
import entity.support.ui.subtasks
import entity.support.ui.toUIEmbedding
import entity.support.ui.toUIScheduledItem
import operation.UpdateEntityResult
import operation.habit.getOwningHabitIds
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.distinctById
import org.welvitra.diary.core.operation.Operation
import utils.getOfIdOrNull

class RefreshScheduledItemSubtasks(
    val item: ScheduledItem,
    val repositories: Repositories
) : Operation {
    /**
     * The UI form of the item is built first so existing subtask states can be looked up by entity
     * id while the list is rebuilt.
     */
    suspend fun run(): UpdateEntityResult {
        val uiItem = item.toUIScheduledItem(repositories, false)
        // Each stored entry can expand into several, so the flattened result is reduced to one
        // entry per id.
        val subtasks = item.subtasks.flatMap { primarySubtask ->
            when (primarySubtask) {
                is ScheduledItemSubtask.CompletableItem -> listOf(primarySubtask)
                is ScheduledItemSubtask.HabitCompletion -> listOf(primarySubtask)
                is ScheduledItemSubtask.SubtaskNode -> {
                    // If the embedding is missing or is not a subtask node, this entry yields
                    // nothing and is dropped from the item.
                    val node = repositories.embeddings.getItemCast<Embedding.SubtaskNode>(primarySubtask.id)
                        ?.toUIEmbedding(repositories) as? UIEmbedding.SubtaskNode ?: return@flatMap emptyList()
                    // Only habit children need an owning-habit lookup, so they are collected
                    // first.
                    val habits = node.asSubtasks().filterIsInstance<UIEmbedding.SubtaskNode.Subtask.Habit>().map {
                        it.entity
                    }
                    // Maps each habit subtask's entity id to the id of the habit that owns it
                    val owningHabits = repositories.getOwningHabitIds(habits)
                    node.asSubtasks().map {
                        when (it) {
                            is UIEmbedding.SubtaskNode.Subtask.Habit -> {
                                // State comes from the item's existing subtask with the same id,
                                // then from a Repeatable or HabitSubtask primary entry's state,
                                // else OnDue; e.g. a new child under a HabitSubtask entry in some
                                // state inherits that state.
                                val state = uiItem.subtasks.getOfIdOrNull(it.entityId)?.state ?: (primarySubtask as? ScheduledItemSubtask.SubtaskNode.Repeatable)?.state
                                ?: (primarySubtask as? ScheduledItemSubtask.SubtaskNode.HabitSubtask)?.state ?: CompletableItemState.OnDue
                                ScheduledItemSubtask.SubtaskNode.HabitSubtask(
                                    id = it.entityId,
                                    habit = owningHabits[it.entityId] ?: it.parent.entity.id,
                                    state = state
                                )
                            }
                            is UIEmbedding.SubtaskNode.Subtask.Regular -> {
                                // Only repeatable regular children keep a state; others become
                                // Once entries, which carry just an id.
                                if (it.repeatable) {
                                    val state = uiItem.subtasks.getOfIdOrNull(it.entityId)?.state ?: (primarySubtask as? ScheduledItemSubtask.SubtaskNode.Repeatable)?.state ?: CompletableItemState.OnDue
                                    ScheduledItemSubtask.SubtaskNode.Repeatable(
                                        id = it.entityId,
                                        state = state
                                    )
                                } else {
                                    ScheduledItemSubtask.SubtaskNode.Once(
                                        id = it.entityId,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }.distinctById()

        // Each snapshot may refresh into several, so duplicates by id are removed.
        val subtaskSnapshots = item.subtaskSnapshots.flatMap {
            it.refresh(repositories = repositories)
        }.distinctById()
        val updatedItem = item.update(repositories) {
            this.subtasks = subtasks
            this.subtaskSnapshots = subtaskSnapshots
        }

        // The stored result comes entirely from SaveScheduledItem.
        return SaveScheduledItem(updatedItem, repositories).run()
    }
}
