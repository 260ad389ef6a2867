package component.sync.migration

import component.factory.TaskFactory

import data.storingEntity.TaskInfoStoringData
import data.storingEntity.TaskInstanceStoringData

/**
 * Extension to get the scheduler data id relative to a TaskInfo.
 */
internal val TaskInfoStoringData.dateSchedulerId
    get() = "${id}_tif"

/**
 * Extension to get the task data id relative to a TaskInstance.
 */
internal val TaskInstanceStoringData.taskId
    get() = TaskFactory.idFromTaskInstance(id)

/**
 * Extension to get the ScheduledDate data id relative to a TaskInstance.
 */
private val TaskInstanceStoringData.scheduledDateItemId
    get() = "${id}_tin_sdi"
