/*
 * Passes a generic task-instance record to updateTimeline after casting it to its concrete type.
 */
package component.sync.migration

import data.storingEntity.TaskInstanceStoringData
import data.storingEntity.TimelineRecordStoringData
import entity.EntityStoringData
import entity.TaskInstance

/**
 * If the argument is not a TaskInstanceStoringData, the cast throws before updateTimeline runs.
 */
internal suspend fun MigrateTaskInfoAndTaskInstanceToSchedulerAndTask.taskInstanceTimeline(taskInstance: EntityStoringData<TaskInstance>): TimelineRecordStoringData? {
    return updateTimeline(taskInstance as TaskInstanceStoringData)
}
