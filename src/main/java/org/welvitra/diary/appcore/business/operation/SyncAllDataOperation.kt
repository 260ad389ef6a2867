/*
 * Runs a full sync in three steps: fetch all remote user data once, sync every entity model
 * against it, then record the sync on the user and delete old reminders. Each step is chained
 * after the previous one completes, so an error stops the later steps.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.completable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.observeOn
import operation.cleanUp.DeleteOldReminders
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.data.sync.AllRemoteData
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.extensionFunction.andThenDefer
import org.welvitra.diary.core.extensionFunction.doInTransaction
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.sync.SyncForEntityModelOperation
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.all

class SyncAllDataOperation(
        val userDAO: UserDAO,
        val firebase: Firebase,
        val repositories: Repositories,
        val environment: Environment
): Operation {


    /**
     * Runs only as the last step of run(), after the sync state has been recorded.
     */
    private fun cleanUp(): Completable = DeleteOldReminders(repositories).run()

    /**
     * One fetched AllRemoteData snapshot is shared by every model's sync. Work moves to the sync
     * scheduler once the fetch succeeds, and the result completes only after every model has
     * completed.
     */
    private fun getAllRemoteDataAndSync(): Completable {
        return firebase.getAllUserData().doOnBeforeSuccess {
            loge { "SyncAllDataOperation gotAllRemoteData at ${currentTime()}" }
        }.observeOn(DI.schedulers.sync).flatMapCompletable {databaseData ->
            EntityModel.all.toIterableObservable().flatMapCompletable { model ->
                val startTime = currentTime()
                // The logged cost is the time from building this model's Completable to its
                // completion, measured in currentTime() units.
                syncForSingleEntityModel(model, databaseData).doOnBeforeComplete {
                    loge {"SyncAllDataOperation getAllRemoteDataAndSync: ${model.modelType} cost: ${currentTime() - startTime}"}
                }
            }
        }.doOnBeforeComplete {
            loge { "SyncAllDataOperation syncAll finished at ${currentTime()}  " }
        }.doOnBeforeSubscribe {
            loge {"SyncAllDataOperation getAllRemoteDataAndSync: Started ${currentTime()}" }
        }
    }

    /**
     * Wraps the model's sync in a transaction on the repository matching that model. A single
     * time-stamped logName labels both the sync and the transaction.
     */
    internal fun syncForSingleEntityModel(model: EntityModel<out Entity>, databaseData: AllRemoteData): Completable {
        val logName = "syncAll ${model.modelType} ${currentTime()}"
        return SyncForEntityModelOperation(databaseData, model, logName, repositories, repositories.encryption).run().doInTransaction(repositories.forModel(model), logName)
    }

    fun run(): Completable {
        // The user's sync-all record is updated only after every model has synced, and an earlier
        // error skips both this update and the cleanup.
        return getAllRemoteDataAndSync().andThenDefer {
            userDAO.updateLastSyncAllAndClearSyncAllNeeded()
        }.andThenDefer { cleanUp() }
    }
}
