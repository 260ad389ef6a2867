/*
 * Picks the first task instance of a list, returning null for an empty list rather than throwing.
 */
package component.sync.migration

import data.storingEntity.TaskInstanceStoringData

internal object FirstTaskInstanceOrNull : (List<TaskInstanceStoringData>) -> TaskInstanceStoringData? {
    override fun invoke(taskInstances: List<TaskInstanceStoringData>): TaskInstanceStoringData? {
        return taskInstances.firstOrNull()
    }
}
