/*
 * Passes a generic task-instance record to updateComments after casting it to its concrete type.
 */
package component.sync.migration

import data.storingEntity.CommentStoringData
import data.storingEntity.TaskInstanceStoringData
import entity.EntityStoringData
import entity.TaskInstance

/**
 * If the record is not a TaskInstanceStoringData, the cast throws ClassCastException.
 */
internal suspend fun MigrateTaskInfoAndTaskInstanceToSchedulerAndTask.taskInstanceComments(taskInstance: EntityStoringData<TaskInstance>): List<CommentStoringData> {
    return updateComments(taskInstance as TaskInstanceStoringData)
}
