/*
 * Deletes every task info held in an update data under one repository transaction, then logs how
 * many were deleted.
 */
package component.sync.migration

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.observable.flatMapCompletable

import org.welvitra.diary.core.extensionFunction.doInTransaction
import org.welvitra.diary.core.extensionFunction.toIterableObservable

internal class DeleteTaskInfosInTransaction(private val updateData: UpdateData, val task: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask, private val taskInfoTransactionId: String) : () -> Completable {

    /**
     * Each task info becomes its own delete Completable, and flatMapCompletable merges them;
     * doInTransaction wraps the whole stream with the same transaction id given to every delete,
     * and the log runs only on completion, so a failed delete skips it.
     */
    override fun invoke(): Completable = updateData.taskInfos.toIterableObservable().flatMapCompletable(mapper = DeleteTaskInfo(task, taskInfoTransactionId)).doInTransaction(task.repositories, taskInfoTransactionId)
            .doOnBeforeComplete(LogDeletedTaskInfos(updateData))
}
