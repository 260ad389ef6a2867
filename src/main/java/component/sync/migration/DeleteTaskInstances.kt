/*
 * Deletes every task instance listed in the update data, one Completable per instance, and logs
 * the count once all of them finish.
 */
package component.sync.migration

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.observable.flatMapCompletable

import org.welvitra.diary.core.extensionFunction.doInTransaction
import org.welvitra.diary.core.extensionFunction.toIterableObservable

internal class DeleteTaskInstances(
    private val data: UpdateData,
    private val task: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask,
    private val taskInstanceTransactionId: String
) : () -> Completable {
    /**
     * flatMapCompletable runs the deletions concurrently and completes only after every one
     * completes, failing on the first error. The merged chain then goes through doInTransaction
     * with the repositories and the task-instance transaction id.
     */
    override fun invoke(): Completable = data.tasksInstances.toIterableObservable()
        .flatMapCompletable(DeleteTaskInstance(task, taskInstanceTransactionId))
        .doInTransaction(task.repositories, taskInstanceTransactionId)
        .doOnBeforeComplete(LogTaskInstancesDeleted(data))
}
