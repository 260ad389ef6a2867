/*
 * Merges the migration results into one update data and writes it out as one sequential
 * Completable chain. It saves date schedulers, scheduled date items, timeline entries, comments
 * and tasks, then deletes task instances and task infos under their own transaction ids, logging
 * as each step completes.
 */
package component.sync.migration

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableDefer
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.completable.doOnBeforeSubscribe

import org.welvitra.diary.core.extensionFunction.loge

internal class SaveMergedUpdateDatas(
    private val task: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask,
    private val taskInstanceTransactionId: String,
    private val taskInfoTransactionId: String
) : (List<UpdateData>) -> Completable {
    /**
     * The fold and its two log calls run as soon as invoke is called, before the returned
     * Completable is subscribed.
     */
    override fun invoke(updateDatas: List<UpdateData>): Completable {
        loge(MigrateTaskInfosGotUpdateDatasMessage)
        // Merge all update data into one, then save it and delete the migrated task instances and task infos
        val finalData = updateDatas.fold(UpdateData()) { acc, data -> acc + data }
        loge(MigrateTaskInfosFoldDoneMessage)
        // andThen starts each step only after the previous one completes, and a failure stops the
        // chain, so deletions happen only after all saves succeed. completableDefer builds each
        // delete chain only when its turn comes.
        return task.repositories.dateSchedulers.saveStoringData(finalData.dateSchedulers)
            .doOnBeforeSubscribe(LogDisposable)
            .doOnBeforeComplete(LogSavedDateSchedulers(finalData))
            .andThen(
                task.repositories.scheduledDateItems.saveStoringData(finalData.scheduledDateItems)
                    .doOnBeforeSubscribe(LogScheduledDateItemsSubscribed)
                    .doOnBeforeComplete(LogScheduledDateItemsSaved(finalData))
            )
            .andThen(completableFromCoroutine { task.repositories.timelineRecords.saveStoringData(finalData.entries) }.doOnBeforeComplete(LogEntriesSaved))
            .andThen(completableFromCoroutine { task.repositories.comments.saveStoringData(finalData.comments) }.doOnBeforeComplete(LogCommentsSaved(finalData)))
            .andThen(completableFromCoroutine { task.repositories.tasks.saveStoringData(finalData.tasks) }.doOnBeforeComplete(LogTasksSaved(finalData)))
            .andThen(completableDefer(DeleteTaskInstances(finalData, task, taskInstanceTransactionId)))
            .andThen(completableDefer(DeleteTaskInfosInTransaction(finalData, task, taskInfoTransactionId)))
    }
}
