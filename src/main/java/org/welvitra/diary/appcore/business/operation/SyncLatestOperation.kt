package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.observeOn
import org.welvitra.diary.appcore.business.operation.sync.ResolveConflictForTodoSectionsFromLatestOperation
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.deviceId
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.data.sync.LatestSyncData
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.extensionFunction.doInTransaction
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.sync.SyncForEntityModelOperation
import org.welvitra.diary.appcore.entity.support.modelType

class SyncLatestOperation(
        val repositories: Repositories,
        val firebase: Firebase,
        val userDAO: UserDAO
) : Operation {
    private fun syncForSingleEntityModel(model: EntityModel<out Entity>, databaseData: LatestSyncData): Completable {
        // The same tag goes to both the sync operation and doInTransaction, which links the staged
        // work to its transaction; model type and time keep the tag distinct per model and per
        // run.
        val transactionTag = "syncLatest ${model.modelType} ${currentTime()}"
        // run() only builds a Completable, so nothing is written until doInTransaction subscribes
        // to it inside the repository's transaction.
        val setUpTransaction = SyncForEntityModelOperation(databaseData, model, transactionTag, repositories, repositories.encryption)
                .run()
        val repository = repositories.forModel(model)
        return setUpTransaction.doInTransaction(repository, transactionTag)
    }

    private fun syncFromLatest(latestSyncData: LatestSyncData): Completable {

        // The remote sync data is rewritten only after every model's Completable has completed,
        // and an error from any model skips it and the conflict resolution.
        return EntityModel.getAll().toIterableObservable().flatMapCompletable { model ->
            syncForSingleEntityModel(model, latestSyncData)
        }.andThen(
                UpdateLatestSyncDataAfterSyncLatestDone(userDAO, latestSyncData, firebase, DI.environment.deviceId)
                        .run()
        ).andThen(
                ResolveConflictForTodoSectionsFromLatestOperation(latestSyncData, repositories).run()
        ).doOnBeforeComplete {
            loge {
                "SyncLatestOperation getLatestRemoteOperationsAndSync: completed all transactions"
            }
        }
    }

    fun run(): Completable {
        // Because updateLastSyncDate sits after the whole sync chain, a failed sync leaves the
        // stored last sync date unchanged.
        return firebase.latestOperations
                .observeOn(DI.schedulers.sync)
                .flatMapCompletable {
                    syncFromLatest(it)
                }.andThen(
                        userDAO.updateLastSyncDate()
                )

    }
}
