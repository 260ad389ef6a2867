/*
 * Changes the completion state of one subtask of a scheduled item and saves the change. run loads
 * the item, finds the subtask by id in its UI view, and chooses an edit by the subtask's kind.
 * Most kinds go through editSubtask. For an open item it edits the live subtask list; for an ended
 * item it edits the frozen snapshots through mirroring. It then saves the item. A non-repeatable
 * regular subtask instead keeps its state on its embedding, which is saved directly. Sections, and
 * ids that match no subtask, return an empty result and save nothing.
 */
package operation.scheduledItem

import entity.support.ScheduledItemSubtask
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.support.snapshot.toSnapshot
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import entity.Embedding
import entity.completableStateOrNull
import entity.entityData.EmbeddingData
import entity.subtaskSnapshots
import entity.subtasks
import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import entity.support.ensureCorrectRepeatType
import entity.support.snapshot.toSubtask
import entity.support.ui.UIScheduledItem
import entity.support.ui.subtasks
import entity.support.ui.toUIScheduledItem
import entity.updateByData
import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import operation.habit.getOwningHabitId
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.operation.Operation
import ui.UIScheduledItemSubtask
import value.HabitRecordSlotState

/**
 * Receiver is the frozen snapshot whose id matches the edited live subtask; the result is what the
 * ended item stores in its place.
 */
private suspend fun ScheduledItemSubtaskSnapshot.mirroring(
    subtask: ScheduledItemSubtask,
    repositories: Repositories
): ScheduledItemSubtaskSnapshot {
    // For matching variants, keep the frozen snapshot and copy over only the mutable state.
    // Sections are kept as they are whatever the subtask is.
    when {
        this is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable && subtask is ScheduledItemSubtask.SubtaskNode.Repeatable ->
            copy(state = subtask.state)
        this is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask && subtask is ScheduledItemSubtask.SubtaskNode.HabitSubtask ->
            copy(state = subtask.state)
        this is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once && subtask is ScheduledItemSubtask.SubtaskNode.Once ->
            this
        this is ScheduledItemSubtaskSnapshot.SubtaskNode.Section ->
            this
        this is ScheduledItemSubtaskSnapshot.HabitCompletion && subtask is ScheduledItemSubtask.HabitCompletion ->
            copy(
                completions = subtask.completions,
                state = subtask.state,
                actions = subtask.actions
            )
        this is ScheduledItemSubtaskSnapshot.CompletableItem && subtask is ScheduledItemSubtask.CompletableItem ->
            copy(subtask.item, subtask.dueDate)
        else -> null
    }?.let { return it }
    // Any other pairing: re-snapshot the live subtask. A null result means it could not be
    // re-snapshotted; keep the frozen snapshot instead of failing.
    return subtask.toSnapshot(repositories) ?: loge {
        "mirroring: could not re-snapshot edited subtask ${subtask.id}; keeping frozen snapshot, edit dropped for this entry"
    }
        .let { this }
}

/**
 * editState maps an old completable state to a new one for completable items and subtask nodes;
 * editHabitRecordSlotState does the same for a habit-completion slot and also receives the item
 * and the UI subtask.
 */
class SetScheduledItemSubtaskState(
        val item: ScheduledItemIdentifier,
        val subtaskId: String,
        val repositories: Repositories,
        val editState: (CompletableItemState) -> CompletableItemState,
        val editHabitRecordSlotState: (UIScheduledItem, UIScheduledItemSubtask.HabitCompletion, HabitRecordSlotState) -> HabitRecordSlotState
): Operation {

    suspend fun run(): UpdateEntityResult {

        // An unresolvable identifier yields an empty result with nothing saved.
        val scheduledItem = GetScheduledItemFromIdentifier(item, repositories).run() ?: return UpdateEntityResult.empty()

        val uiScheduledItem = scheduledItem.toUIScheduledItem(repositories, false)

        // A null match falls through every branch below to the final empty result.
        val uiSubtask = uiScheduledItem.subtasks.find { it.id == subtaskId }

        // The edit lambdas cast the entity subtask with this id, so they rely on it being the same
        // variant as the UI subtask.
        if (uiSubtask is UIScheduledItemSubtask.CompletableItem) {
            return editSubtask(uiScheduledItem) { subtask ->
                val completableItem = subtask as ScheduledItemSubtask.CompletableItem
                completableItem.copy(item = completableItem.item.copy(state = editState(completableItem.item.state)))
            }
        }

        if (uiSubtask is UIScheduledItemSubtask.HabitCompletion) {
            return editSubtask(uiScheduledItem) { subtask ->
                val habitCompletion = subtask as ScheduledItemSubtask.HabitCompletion
                // uiSubtask is the smart-cast UI habit completion found above, passed through so
                // the slot-state edit can read it.
                habitCompletion.copy(state = editHabitRecordSlotState(uiScheduledItem, uiSubtask, habitCompletion.state))
            }
        }

        if (uiSubtask is UIScheduledItemSubtask.SubtaskNode.Subtask) {
            // A subtask node's embedding is stored under the same id as the subtask; if it is
            // missing, nothing changes.
            val embedding = repositories.embeddings.getItemCast<Embedding.SubtaskNode.Subtask>(subtaskId)
                    ?: return UpdateEntityResult.empty()
            when (embedding) {
                is Embedding.SubtaskNode.Subtask.Habit -> {
                    // The owning habit id is resolved once, outside the edit lambda, and reused by
                    // it.
                    val habitId = repositories.getOwningHabitId(embedding)
                    return editSubtask(uiScheduledItem) { subtask ->
                        val node = subtask as ScheduledItemSubtask.SubtaskNode
                        // Once nodes carry no state of their own, so they start from OnDue. For
                        // example, a Once node with edit "complete" becomes a HabitSubtask with
                        // the completed state; every node kind ends up as HabitSubtask.
                        val state = when (node) {
                            is ScheduledItemSubtask.SubtaskNode.HabitSubtask -> node.state
                            is ScheduledItemSubtask.SubtaskNode.Repeatable -> node.state
                            is ScheduledItemSubtask.SubtaskNode.Once -> CompletableItemState.OnDue
                        }
                        ScheduledItemSubtask.SubtaskNode.HabitSubtask(node.id, habitId, editState(state))
                    }
                }
                is Embedding.SubtaskNode.Subtask.Regular -> {
                    // For repeatable regular subtasks the state lives on the item's own copy.
                    // ensureCorrectRepeatType(true) turns the node into a Repeatable, which the
                    // cast assumes.
                    if (embedding.repeatable) {
                        return editSubtask(uiScheduledItem) { subtask ->
                            val newSubtask = (subtask as ScheduledItemSubtask.SubtaskNode).ensureCorrectRepeatType(true) as ScheduledItemSubtask.SubtaskNode.Repeatable
                            newSubtask.copy(state = editState(newSubtask.state))
                        }
                    } else {
                        // The item still holds a repeatable copy of a now non-repeatable subtask,
                        // so it is first converted back; that save's result is discarded and the
                        // state edit below goes to the embedding.
                        if (uiSubtask is UIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable) { //regular subtask but use repeatable copy
                            editSubtask(uiScheduledItem) { subtask ->
                                (subtask as ScheduledItemSubtask.SubtaskNode).ensureCorrectRepeatType(false)
                            }
                        }
                        // The embedding must already hold a completable state; the !! throws when
                        // it is null.
                        val newEmbedding = embedding.updateByData(repositories.shouldEncrypt) {
                            val data = this as EmbeddingData
                            data.completableItemState = editState(data.completableItemState!!)
                        }
                        return SaveEmbedding(newEmbedding, repositories).run()
                    }
                }

            }

        }
        // Sections have no completion state to change.
        if (uiSubtask is UIScheduledItemSubtask.SubtaskNode.Section) {
            return UpdateEntityResult.empty()
        }

        return UpdateEntityResult.empty()
    }

    /**
     * For an ended item, the edit is applied to the live subtask with this id and mirrored onto
     * the matching snapshot. Live subtasks are then rebuilt from the snapshots so both lists
     * agree. If no live subtask has the id, the snapshots stay unchanged. For an item that has not
     * ended, only the live list is edited.
     */
    private suspend fun editSubtask(uiItem: UIScheduledItem, edit: (ScheduledItemSubtask) -> ScheduledItemSubtask): UpdateEntityResult {
        val item = uiItem.entity
        val newSubtaskSnapshots = if (item.completableStateOrNull is CompletableItemState.Ended) {
            val uiSubtask = item.subtasks.find { it.id == subtaskId }
            val newSubtask = uiSubtask?.let { edit(it) }
            item.subtaskSnapshots.map { subtaskSnapshot ->
                if (subtaskSnapshot.id == subtaskId && newSubtask != null) {
                    subtaskSnapshot.mirroring(newSubtask, repositories)
                } else subtaskSnapshot
            }
        } else null
        // newSubtaskSnapshots is non-null exactly when the item has ended, which selects the
        // snapshot path.
        val newItem = item.update(repositories) {
                    if (newSubtaskSnapshots != null) {
                        subtaskSnapshots = newSubtaskSnapshots
                        subtasks = newSubtaskSnapshots.map { it.toSubtask() }
                    } else {
                        subtasks = subtasks.map { subtask ->
                            if (subtask.id == subtaskId) edit(subtask) else subtask
                        }
                    }
        }

        // Persists the edited item and returns the save's update result.
        return SaveScheduledItem(newItem, repositories).run()
    }
}
