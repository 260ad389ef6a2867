/*
 * Converts scheduled subtasks to a lighter info form and back again. toInfo keeps ids and the
 * habit fields but drops due dates, node kind, node state and habit slot state. toSubtask rebuilds
 * a subtask from its info: node ids are looked up among embedded subtask nodes, and states restart
 * at OnDue. getSubtaskNodes loads those embedded nodes from the repositories, so they are fetched
 * first and then passed to toSubtask.
 */
package entity.support

import entity.CompletableItemInfo
import entity.HasId
import value.CompletionAction
import entity.Embedding
import entity.toCompletableItem
import entity.toInfo
import org.welvitra.diary.core.data.Repositories
import utils.getOfIdOrNull
import value.HabitRecordSlotState

sealed class ScheduledItemSubtaskInfo(override val id: String) : HasId {

    /**
     * Only the id is stored. On conversion back, whether the node is habit, repeatable or one-off
     * comes from its embedding.
     */
    data class SubtaskNode(override val id: String) : ScheduledItemSubtaskInfo(id)

    data class CompletableItem(
            val item: CompletableItemInfo
    ): ScheduledItemSubtaskInfo(item.id)

    data class HabitCompletion(
            override val id: String,
            val habit: String,
            val completions: Double?,
            val actions: List<CompletionAction>
    ) : ScheduledItemSubtaskInfo(id)

}

/**
 * The due date of a completable item is lost here, and toSubtask restores it as null.
 */
fun ScheduledItemSubtask.toInfo(): ScheduledItemSubtaskInfo = when (this) {
    is ScheduledItemSubtask.CompletableItem -> ScheduledItemSubtaskInfo.CompletableItem(item.toInfo())
    is ScheduledItemSubtask.SubtaskNode -> ScheduledItemSubtaskInfo.SubtaskNode(id)
    is ScheduledItemSubtask.HabitCompletion -> ScheduledItemSubtaskInfo.HabitCompletion(id, habit, completions, actions)
}

/**
 * Returns null only when a node's id is not found in availableNodes. owningHabits maps a node id
 * to a habit id and takes priority over the node's parent entity.
 */
fun ScheduledItemSubtaskInfo.toSubtask(
    availableNodes: List<Embedding.SubtaskNode.Subtask>,
    owningHabits: Map<String, String> = mapOf()
): ScheduledItemSubtask? = when (this) {
    is ScheduledItemSubtaskInfo.CompletableItem -> ScheduledItemSubtask.CompletableItem(item.toCompletableItem(), null)
    is ScheduledItemSubtaskInfo.SubtaskNode -> {
        availableNodes.getOfIdOrNull(this.id)?.let { node ->
            when (node) {
                is Embedding.SubtaskNode.Subtask.Habit -> {
                    // The habit is the one mapped in owningHabits for this node, or else its
                    // parent entity's id. The state always starts at OnDue.
                    ScheduledItemSubtask.SubtaskNode.HabitSubtask(id = this.id,
                        habit = owningHabits[node.id] ?: node.parent.entity.id,
                        state = CompletableItemState.OnDue)
                }
                is Embedding.SubtaskNode.Subtask.Regular -> {
                    // A repeatable node keeps the state stored on its embedding, while a one-off
                    // node carries no state.
                    if (node.repeatable) {
                        ScheduledItemSubtask.SubtaskNode.Repeatable(id, node.state)
                    } else {
                        ScheduledItemSubtask.SubtaskNode.Once(id)
                    }
                }
            }
        }
    }
    is ScheduledItemSubtaskInfo.HabitCompletion -> {
        // The slot restarts as OnDue with this id and null, so the recordDiff of the result is
        // null until the slot becomes Done.
        ScheduledItemSubtask.HabitCompletion(
            id = id,
            habit = habit,
            completions = completions,
            state = HabitRecordSlotState.OnDue(id, null),
            actions = actions
        )
    }
}

suspend fun List<ScheduledItemSubtaskInfo>.getSubtaskNodes(
        repositories: Repositories
): List<Embedding.SubtaskNode.Subtask> {
    // Infos that are not subtask nodes are skipped. Ids that have no item, or whose item is not a
    // subtask embedding, are dropped by the as? cast and mapNotNull, so the result can be shorter
    // than the input. Each node makes one getItem call, in list order.
    return filterIsInstance<ScheduledItemSubtaskInfo.SubtaskNode>().mapNotNull {
       repositories.embeddings.getItem(it.id) as? Embedding.SubtaskNode.Subtask
    }
}
