/*
 * Marks the still-pending subtasks of a completed planner item (a calendar session or a regular
 * reminder) as completed, either all of them or only those under one section. The run method loads
 * the item and checks it, then passes its snapshots to computeSubtaskCompletion. That returns the
 * rewritten snapshot list and the ids of pending Once subtasks. The item is saved with its
 * subtasks rebuilt from those snapshots, and completeOnceEmbeddings then persists completion for
 * those ids as Embeddings. The save result, the item's organizers and the embedding updates are
 * combined into the returned result, and every early exit returns null without writing anything.
 */
package operation.scheduledItem

import entity.ScheduledItem
import entity.completableStateOrNull
import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import entity.support.snapshot.toSubtask
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import entity.Embedding
import entity.entityData.EmbeddingData
import entity.support.ChildEntityId
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.updateByData
import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import operation.join
import org.welvitra.diary.core.component.DateTimeDate
import value.HabitRecordCompletionLog
import value.HabitRecordSlotState

/**
 * A null sectionId puts every subtask in scope. Otherwise only nodes whose parentPath contains
 * that section id are touched.
 */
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
        // A missing item, a non-Planner item or one not in Ended.Completed all return null here,
        // before any save.
        val item = GetScheduledItemFromIdentifier(identifier, repositories).run() ?: return null
        if (item !is ScheduledItem.Planner) return null
        val itemState = item.completableStateOrNull
        if (itemState !is CompletableItemState.Ended.Completed) return null
        // This date becomes parentDate for habit completions. If it is null, OnDue habit
        // completions are left unchanged.
        val forDate = item.date
        return when (item) {
            is ScheduledItem.Planner.CalendarSession -> {
                // A null result here means a sectionId was given but matched no section or no
                // descendants, so the item is not saved.
                val (updatedSnapshots, embeddings) =
                    computeSubtaskCompletion(item.subtaskSnapshots, sectionId, forDate) ?: return null
                // Both subtasks and subtaskSnapshots come from the same updated list, which keeps
                // the two in step.
                val newItem = item.copy(
                    subtasks = updatedSnapshots.map { it.toSubtask() },
                    subtaskSnapshots = updatedSnapshots,
                )
                // The item is saved before the embeddings, and the embedding results are added to
                // the item's own update result.
                val itemUpdate = SaveScheduledItem(newItem, repositories).run()
                val embeddingsUpdate = completeOnceEmbeddings(embeddings, repositories)
                MarkScheduledItemAsDoneResult(
                    newItem,
                    itemUpdate + newItem.allOrganizers + embeddingsUpdate
                )
            }
            is ScheduledItem.Planner.Reminder.Regular -> {
                // Same steps as the calendar-session branch, applied to the reminder's own copy
                // method.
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
                    itemUpdate + newItem.allOrganizers + embeddingsUpdate
                )
            }
            else -> null
        }
    }
}

/**
 * Helpers that complete subtask state:
 *
 *  - [computeSubtaskCompletion]: given the parent's snapshot list, returns the
 *    snapshots with in-scope `OnDue` items flipped, plus the ids of in-scope
 *    `OnDue` Once subtasks.
 *
 *  - [completeOnceEmbeddings]: persist `Regular(OnDue) → Regular(Ended.Completed)`
 *    for the given Embedding ids.
 *
 * Scope filter:
 *  - `sectionId == null` → everything is in scope
 *  - `sectionId != null` → only descendants of that section
 */
private fun collectOnceIdsToComplete(
    snapshots: List<ScheduledItemSubtaskSnapshot>,
    idsToFlip: Set<String>?,
): Set<String> = snapshots
    .filterIsInstance<ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once>()
    .filter { it.state == CompletableItemState.OnDue && (idsToFlip == null || it.id in idsToFlip) }
    .map { it.id }
    .toSet()

/**
 * Pure computation with no repository access. For example, sectionId "s1" with nodes a and b
 * having s1 in their parentPath gives idsToFlip {a, b}, so only a and b are flipped, and only if
 * they are OnDue. The result is null only when a sectionId is given and yields no ids.
 */
fun computeSubtaskCompletion(
    snapshots: List<ScheduledItemSubtaskSnapshot>,
    sectionId: String?,
    parentDate: DateTimeDate?,
): Pair<List<ScheduledItemSubtaskSnapshot>, Set<String>>? {
    // A null set means "no filter", which is different from an empty set. An empty set ends the
    // computation on the next line.
    val idsToFlip: Set<String>? = sectionId?.let { collectDescendantIds(snapshots, it) }
    if (idsToFlip != null && idsToFlip.isEmpty()) return null
    // Once ids are taken from the original snapshots because after flipping they would no longer
    // be OnDue and would not be collected.
    val onceIdsToComplete = collectOnceIdsToComplete(snapshots, idsToFlip)
    // With a section filter, only SubtaskNode snapshots whose id is in the set are flipped. Every
    // other snapshot is returned as it is.
    val updated = snapshots.map { snap ->
        if (idsToFlip == null) snap.flipIfOnDue(parentDate)
        else if (snap is ScheduledItemSubtaskSnapshot.SubtaskNode && snap.id in idsToFlip) snap.flipIfOnDue(parentDate)
        else snap
    }
    return updated to onceIdsToComplete
}

/**
 * Side-effect half of the operation: persist `Regular(Ended.Completed)` for each
 * `OnDue` Regular subtask Embedding id. Sub-results are combined via [join].
 */
suspend fun completeOnceEmbeddings(
    ids: Set<String>,
    repositories: Repositories,
): UpdateEntityResult {
    // An empty set returns an empty result without touching the repositories.
    if (ids.isEmpty()) return UpdateEntityResult()
    // Ids are resolved and saved one after another inside map, and the per-id results are merged
    // by join.
    return ids.map { id ->
            val resolved: Embedding.SubtaskNode.Subtask? =
                with(repositories) { embeddings.getItemCast<Embedding.SubtaskNode.Subtask>(id) }
            // Ids that resolve to nothing, to a non-Regular subtask or to a subtask that is no
            // longer OnDue give an empty result, so repeated runs do not save again.
            if (resolved !is Embedding.SubtaskNode.Subtask.Regular
                || resolved.state != CompletableItemState.OnDue
            ) {
                return@map UpdateEntityResult()
            }
            SaveEmbedding(
                resolved.updateByData(repositories.shouldEncrypt) {
                    val data = this as EmbeddingData
                    data.completableItemState = CompletableItemState.Ended.Completed
                },
                repositories,
            ).run()
        }.join()
}

/**
 * Returns an empty set when no Section snapshot has this id. Otherwise it returns every
 * SubtaskNode whose parentPath mentions the section at any depth, not just direct children.
 */
private fun collectDescendantIds(
    snapshots: List<ScheduledItemSubtaskSnapshot>,
    sectionId: String,
): Set<String> {
    val section = snapshots
        .filterIsInstance<ScheduledItemSubtaskSnapshot.SubtaskNode.Section>()
        .firstOrNull { it.id == sectionId }
        ?: return emptySet()
    // Matching is done by id on each node's parentPath. The section node itself is included only
    // if its own parentPath contains its id.
    val nodes = snapshots.filterIsInstance<ScheduledItemSubtaskSnapshot.SubtaskNode>()
    return nodes
        .filter { node -> node.parentPath.any { it.item.id == sectionId } }
        .map { it.id }
        .toSet()
}

/**
 * Flip a snapshot's state to `Ended.Completed` if it's currently `OnDue`.
 * An `OnDue` habit completion becomes `Done` for [parentDate] when one is given.
 * Anything else returns unchanged.
 */
private fun ScheduledItemSubtaskSnapshot.flipIfOnDue(parentDate: DateTimeDate?): ScheduledItemSubtaskSnapshot =
    when (this) {
        is ScheduledItemSubtaskSnapshot.CompletableItem -> {
            // For this case the state lives on the nested item, so the nested item is copied with
            // the new state.
            val current = item
            if (current.state == CompletableItemState.OnDue) {
                copy(item = current.copy(state = CompletableItemState.Ended.Completed))
            } else this
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once -> {
            if (state == CompletableItemState.OnDue)
                copy(state = CompletableItemState.Ended.Completed)
            else this
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable -> {
            if (state == CompletableItemState.OnDue)
                copy(state = CompletableItemState.Ended.Completed)
            else this
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask -> {
            if (state == CompletableItemState.OnDue)
                copy(state = CompletableItemState.Ended.Completed)
            else this
        }
        is ScheduledItemSubtaskSnapshot.HabitCompletion -> {
            // An OnDue habit slot becomes Done, keeping its slotId and reminder, with a completion
            // log keyed by the habit id and parentDate and the value 1.0. A slot that is not
            // OnDue, or a missing parentDate, leaves the snapshot unchanged.
            val onDue = state as? HabitRecordSlotState.OnDue
            if (onDue == null || parentDate == null) this
            else copy(
                state = HabitRecordSlotState.Done(
                    onDue.slotId,
                    HabitRecordCompletionLog(
                        ChildEntityId.OfDate(habit.item.id, parentDate),
                        1.0,
                        null,
                    ),
                    onDue.reminder,
                ),
            )
        }
        else -> this
    }
