package operation.scheduledItem

import entity.ScheduledItem
import entity.getCompletableStateOrNull
import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import entity.support.snapshot.toSubtask
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class CompleteInFlightSubtasksOperation(
    val identifier: ScheduledItemIdentifier,
    val repositories: Repositories,
    val sectionId: String? = null
) : Operation {
    /**
     * Completes the in-flight subtasks of a completed calendar session or regular reminder.
     * Returns null if the item is not such a completed item or no subtask completion can be computed.
     */
    suspend fun run(): MarkScheduledItemAsDoneResult? {
        val item = GetScheduledItemFromIdentifier(identifier, repositories).run() ?: return null
        if (item !is ScheduledItem.Planner) return null
        val itemState = item.getCompletableStateOrNull()
        // Only items already ended as completed go on; open or otherwise ended items return null
        // without saving anything.
        if (itemState !is CompletableItemState.Ended.Completed) return null
        val forDate = item.date
        return when (item) {
            is ScheduledItem.Planner.CalendarSession -> {
                // A null completion returns before any save, so nothing is written for this item.
                val (updatedSnapshots, embeddings) =
                    computeSubtaskCompletion(item.subtaskSnapshots, sectionId, forDate) ?: return null
                // Subtasks are rebuilt from the updated snapshots so both lists stay in step.
                val newItem = item.copy(
                    subtasks = updatedSnapshots.map { it.toSubtask() },
                    subtaskSnapshots = updatedSnapshots,
                )
                val itemUpdate = SaveScheduledItem(newItem, repositories).run()
                // Embedded items from the completion are completed once, and their updates are
                // merged into the returned result.
                val embeddingsUpdate = completeOnceEmbeddings(embeddings, repositories)
                MarkScheduledItemAsDoneResult(
                    newItem,
                    itemUpdate + newItem.getAllOrganizers() + embeddingsUpdate
                )
            }
            is ScheduledItem.Planner.Reminder.Regular -> {
                // Same flow as the calendar session, repeated because each subclass has its own
                // copy.
                val (updatedSnapshots, embeddings) =
                    computeSubtaskCompletion(item.subtaskSnapshots, sectionId, forDate) ?: return null
                val newItem = item.copy(
                    subtasks = updatedSnapshots.map { it.toSubtask() },
                    subtaskSnapshots = updatedSnapshots,
                )
                val itemUpdate = SaveScheduledItem(newItem, repositories).run()
                val embeddingsUpdate = completeOnceEmbeddings(embeddings, repositories)
                MarkScheduledItemAsDoneResult(
                    newItem,
                    itemUpdate + newItem.getAllOrganizers() + embeddingsUpdate
                )
            }
            else -> null
        }
    }
}
