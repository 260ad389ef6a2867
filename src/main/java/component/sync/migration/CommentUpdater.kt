package component.sync.migration

import data.storingEntity.CommentStoringData
import data.storingEntity.TaskInstanceStoringData

import entity.Comment
import entity.EntityStoringData

internal class CommentUpdater(
    private val taskInstance: TaskInstanceStoringData,
    private val outer: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask
) : (EntityStoringData<Comment>) -> CommentStoringData {
    override fun invoke(comment: EntityStoringData<Comment>): CommentStoringData {
        // The cast throws for any other EntityStoringData type. The comment keeps its own
        // metadata, updated, and moves from the task instance to its task.
        return (comment as CommentStoringData).copy(
            metaData = comment.metaData.updateEntity(outer.repositories.shouldEncrypt),
            taskInstance = null,
            task = taskInstance.getTaskId()
        )
    }

}
