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
        // The cast throws for any other EntityStoringData type. Metadata comes from the task
        // instance, and the comment moves from the task instance to its task.
        return (comment as CommentStoringData).copy(
            metaData = taskInstance.metaData.updateEntity(outer.repositories.shouldEncrypt),
            taskInstance = null,
            task = taskInstance.getTaskId()
        )
    }

}
