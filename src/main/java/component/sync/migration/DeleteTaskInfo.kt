/*
 * Deletes one task info by id from the task info repository under the given transaction id,
 * wrapping the suspending delete call as a Completable.
 */
package component.sync.migration

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine

import data.storingEntity.TaskInfoStoringData

internal class DeleteTaskInfo(val task: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask, private val taskInfoTransactionId: String) : (TaskInfoStoringData) -> Completable {
    override fun invoke(it: TaskInfoStoringData): Completable = completableFromCoroutine { task.repositories.taskInfos.delete(it.id, taskInfoTransactionId) }

}
