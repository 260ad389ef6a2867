/*
 * Turns one task instance into a Completable that deletes it by id from the task-instance
 * repository under the given transaction id.
 */
package component.sync.migration

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine

import data.storingEntity.TaskInstanceStoringData

internal class DeleteTaskInstance(
    private val task: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask,
    private val taskInstanceTransactionId: String
) : (TaskInstanceStoringData) -> Completable {
    /**
     * The suspend delete runs only when the returned Completable is subscribed, not when invoke is
     * called.
     */
    override fun invoke(taskInstance: TaskInstanceStoringData): Completable =
        completableFromCoroutine { task.repositories.taskInstances.delete(taskInstance.id, taskInstanceTransactionId) }
}
