/*
 * Deletes a task, given by its id, and the data tied to it, in a fixed order: schedulers,
 * relationships, timeline info, embeddings, then the task record, then its search index entry.
 * Each step adds an UpdateEntityResult to a list, and join merges the list into the single result
 * that run returns.
 */
package operation.planningItem

import entity.Task
import entity.support.Item
import entity.support.toItem
import operation.UpdateEntityResult
import operation.join
import operation.embedding.DeleteEmbeddingsOfParent
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.scheduler.DeleteSchedulersOfParent
import operation.search.DeleteEntityIndex
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteTask(val task: String, val repositories: Repositories) : Operation {

    /**
     * A custom getter, so a new Item is built from the id on every read rather than stored.
     */
    private val item: Item<Task>
        get() = task.toItem(TaskModel)

    suspend fun run(): UpdateEntityResult {
        val results = mutableListOf<UpdateEntityResult>()
        results.add(DeleteSchedulersOfParent(item, repositories).run())
        DeleteRelationshipsOfDeletingEntity(item, repositories).run()
        // The relationship deletion returns nothing that is kept, so an empty result stands in the
        // list for that step.
        results.add(UpdateEntityResult.empty())
        DeleteOnTimelineInfoOfTimelineItem(item, repositories).run()
        results.add(UpdateEntityResult(updatedDatabase = listOf(TimelineRecordModel)))
        DeleteEmbeddingsOfParent(task.toItem(TaskModel), repositories).run()
        results.add(UpdateEntityResult.models(EmbeddingModel))
        // The task record is removed only after the schedulers, relationships, timeline info and
        // embeddings that refer to it.
        repositories.tasks.delete(task)
        DeleteEntityIndex(task.toItem(TaskModel), repositories).run()
        results.add(UpdateEntityResult.items(item))
        return results.join()
    }
}
