package component.sync.migration

import data.storingEntity.TaskStoringData
import entity.EntityStoringData
import entity.TaskInstance
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun MigrateTaskInfoAndTaskInstanceToSchedulerAndTask.taskUpdateData(
    task: TaskStoringData,
    taskInstance: EntityStoringData<TaskInstance>
): UpdateData = coroutineScope {
    // comments and timeline are migrated concurrently
    val comments = async { taskInstanceComments(taskInstance) }
    val timeline = async { taskInstanceTimeline(taskInstance) }
    // If either job fails, coroutineScope cancels the other and rethrows. An instance without a
    // timeline record adds no entry.
    UpdateData(
        tasks = mutableListOf(task),
        entries = listOfNotNull(timeline.await()).toMutableList(),
        comments = comments.await().toMutableList(),
    )
}
