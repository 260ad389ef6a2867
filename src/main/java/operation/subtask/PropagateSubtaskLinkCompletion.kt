/*
 * When a completable item changes state, this pushes the change across each subtask link touching
 * it. run loads the links where the item is the subtask and the links where it is the linked item.
 * For each link, the other end is resolved as either a task or an embedding. A task gets a new
 * single stage and an embedding gets the new state. Each change is saved and then announced as a
 * database change.
 */
package operation.subtask

import com.soywiz.klock.DateTime

import data.repository.QuerySpec

import entity.Embedding
import entity.Entity
import entity.Relationship
import entity.Task
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.TaskStage

import operation.embedding.SaveEmbedding
import operation.planningItem.SaveTask

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class PropagateSubtaskLinkCompletion(
    item: Item<out Entity>,
    val prevState: CompletableItemState?,
    val newState: CompletableItemState,
    val repositories: Repositories
): Operation {
    /**
     * The unchecked cast only changes the type argument, so nothing is checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    val item = item as Item<Entity>

    suspend fun run() {
        // Equal states mean nothing changed, so no link is touched; a null prevState differs from
        // any new state, so a first state still propagates.
        if (prevState == newState) return
        // The two query results are concatenated as they are; filterIsInstance drops any
        // relationship that is not a SubtaskLink.
        val links = (repositories.relationships.query(QuerySpec.subtaskLinksOfSubtask(item.id)) +
            repositories.relationships.query(QuerySpec.subtaskLinksOfLinkedItem(item)))
            .filterIsInstance<Relationship.SubtaskLink>()
        links.forEach { link ->
            propagateOne(link)
        }
    }

    // Propagates to the other end of the link: the linked item when this item is the subtask, otherwise the subtask embedding
    private suspend fun propagateOne(link: Relationship.SubtaskLink) {
        val id = if (link.subtask == item.id) link.linkedItem.id else link.subtask
        // When this item is the linked item, the other end is treated as an embedding, so model is
        // EmbeddingModel and the else branch below runs.
        val model: EntityModel<*> = if (link.subtask == item.id) link.linkedItem.model else EmbeddingModel
        when (model) {
            is TaskModel -> {
                // A missing task or embedding ends propagation for this link only; the other links
                // still run.
                val linkTask = repositories.tasks.getItem(id) ?: return
                propagateToTask(linkTask)
            }
            else -> {
                val embedding = repositories.embeddings.getItem(id) ?: return
                propagateToEmbedding(embedding)
            }
        }
    }

    private suspend fun propagateToTask(task: Task) {
        // Finalized repeatable tasks are left unchanged whatever the new state is.
        if (task.stage is TaskStage.Repeatable.Finalized) return
        val stage = task.stage
        // Example: the item goes from Completed to OnDue while the task is Done, so OnDue with an
        // Ended prevState and a Finalized stage propagates and reopens the task. A Completed item
        // whose task is already Done does not propagate.
        val propagate = when (newState) {
            is CompletableItemState.OnDue -> {
                prevState is CompletableItemState.Ended && stage is TaskStage.Single.Started.Finalized
            }
            is CompletableItemState.Ended.Completed -> stage !is TaskStage.Single.Started.Finalized.Done
            is CompletableItemState.Ended.Dismissed -> stage !is TaskStage.Single.Started.Finalized.Dismissed
            else -> false
        }
        if (!propagate) return

        // The start date of an already started single task is kept; otherwise today's date becomes
        // the start date.
        val dateStarted = (stage as? TaskStage.Single.Started)?.dateStarted ?: DateTimeDate.today()
        val newStage: TaskStage = when (newState) {
            is CompletableItemState.OnDue -> TaskStage.Single.Started.Active(dateStarted, null)
            is CompletableItemState.Ended.Completed -> TaskStage.Single.Started.Finalized.Done(
                dateStarted, null, DateTime.now()
            )
            is CompletableItemState.Ended.Dismissed -> TaskStage.Single.Started.Finalized.Dismissed(
                dateStarted, null, DateTime.now()
            )
            else -> return
        }
        val updatedTask = task.update(repositories) {
            this.stage = newStage
        }
        val result = SaveTask(updatedTask, null, repositories).run()
        result.notifyDatabaseChanged()
    }

    private suspend fun propagateToEmbedding(embedding: Embedding) {
        // Only these three embedding kinds carry a completable state; any other kind is skipped.
        val childState: CompletableItemState? = when(embedding) {
            is Embedding.SubtaskNode.Subtask -> embedding.state
            is Embedding.OutlineNode.Node -> embedding.completableState
            is Embedding.CollectionItem -> embedding.completableState
            else -> return
        }
        val propagate = when(newState) {
            is CompletableItemState.OnDue -> {
                // Reopening follows the task rule: an ended child is reset to OnDue only when this
                // item itself had ended before.
                prevState is CompletableItemState.Ended && childState is CompletableItemState.Ended
            }
            is CompletableItemState.Ended.Completed -> childState != CompletableItemState.Ended.Completed
            is CompletableItemState.Ended.Dismissed -> childState != CompletableItemState.Ended.Dismissed
            else -> false
        }
        if (!propagate) return

        val updatedEmbedding: Embedding = when(embedding) {
            is Embedding.SubtaskNode.Subtask -> embedding.update(repositories) {
                this.completableItemState = newState
            }
            is Embedding.OutlineNode.Node -> embedding.update(repositories) {
                this.completableItemState = newState
            }
            is Embedding.CollectionItem -> embedding.update(repositories) {
                this.completableItemState = newState
                // Only collection items record completedAt, which is set to now on completion and
                // cleared on dismissal or reopening.
                this.completedAt = if (newState is CompletableItemState.Ended.Completed) DateTime.now() else null
            }
            else -> return
        }
        // The embedding path ends like the task path: save first, then notify.
        val result = SaveEmbedding(updatedEmbedding, repositories).run()
        result.notifyDatabaseChanged()
    }
}
