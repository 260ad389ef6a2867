/*
 * Builds a step that merges a one-element UpdateData, holding the task instance cast to its
 * storing type, into the accumulated UpdateData.
 */
package component.sync.migration

import data.storingEntity.TaskInstanceStoringData
import entity.EntityStoringData
import entity.TaskInstance

internal class AppendTaskInstanceUpdate(private val taskInstance: EntityStoringData<TaskInstance>) : (UpdateData) -> UpdateData {
    override fun invoke(it: UpdateData): UpdateData {
        return it + UpdateData(
            tasksInstances = mutableListOf(taskInstance as TaskInstanceStoringData))
    }

}
