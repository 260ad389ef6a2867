/*
 * Reconciles one entity model between its local repository and the remote sync data, using a
 * single transactionId and encryption for every write. run first walks each remote sync item for
 * the model, loads the matching local item, asks FindSyncResolution what to do, and then updates
 * the local copy, pushes to remote, deletes, or does nothing. It then walks local items flagged
 * needCheckSync and resolves them the same way. Resolutions are computed by blocking inside the
 * stream.
 */
package org.welvitra.diary.core.operation.sync

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.maybe.observeOn
import com.badoo.reaktive.maybe.toMaybeNotNull
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.singleFromFunction
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.data.sync.SyncResolution
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.Encryption
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.data.sync.SingleItemSyncData
import org.welvitra.diary.core.data.sync.SyncData
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class SyncForEntityModelOperation <T : Entity> (
    val syncData: SyncData,
    dataModel: EntityModel<out T>,
    val transactionId: String,
    val repositories: Repositories,
    val encryption: Encryption
) :
    Operation {

    /**
     * The constructor takes EntityModel<out T> so a model of a subtype can be passed. This
     * unchecked cast lets it be used where an invariant EntityModel<T> is required, and nothing
     * checks it at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val dataModel = dataModel as EntityModel<T>

    private fun syncFromLocalData(repository: Repository<T>): Completable {
        // Only local items still flagged needCheckSync = true are loaded, so items cleared by an
        // earlier run are skipped.
        return singleFromCoroutine { repository.queryDeprecated(
            OldQuerySpec(
            equalsTo = hashMapOf("needCheckSync" to true)
        )
        ) }
            .flatMapObservable {
                it.toIterableObservable()
            }
            .map { syncData.getSingleItemSyncData(it.model(), it.id) to it } //syncInfo, localInfo
            .flatMapCompletable {
                val syncInfo = it.first
                val localInfo = it.second
                // runBlocking makes the resolution synchronously on the stream's thread before one
                // of the completables is picked.
                val resolution = FindSyncResolution(
                    syncInfo,
                    localInfo,
                    encryption
                ).runBlocking()

                when(resolution) {
                    // The local item's id is used as the fallback key when the sync data has no
                    // remote item.
                    SyncResolution.UPDATE_LOCAL -> updateLocalItem(syncInfo, repository, localInfo.id)
                    SyncResolution.UPDATE_REMOTE -> SyncRemoteItemFromLocal(
                        localInfo,
                        repository,
                        transactionId
                    )
                        .run().doOnBeforeComplete {
                            loge { "SyncForEntityModelOperation syncFromLocalData: update remote done for ${localInfo.id}" }
                        }
                    // Clearing the flag stops this item from being picked up again by the next
                    // local pass.
                    SyncResolution.NONE -> completableFromCoroutine { repository.markNeedCheckSyncFalse(localInfo.id, transactionId) }
                    // Unlike the remote pass, a CORRUPTED result here throws instead of completing
                    // empty.
                    SyncResolution.CORRUPTED -> throw IllegalArgumentException("SyncForEntityModelOperation syncFromLocalData, corrupt data for $localInfo")
                    SyncResolution.DELETE -> completableFromCoroutine { repository.delete(localInfo.id, transactionId) }
                }
            }
    }

    private fun syncFromRemoteItemsSyncData(repository: Repository<T>): Completable {
        loge { "SyncForEntityModelOperation syncFromRemoteItemsSyncData: start for model: ${dataModel.modelType} ${currentTime()}" }
        // singleFromFunction defers reading the sync data until subscription.
        return singleFromFunction { syncData.syncDataItemsForModel(dataModel) }
            .flatMapObservable {
                it.toIterableObservable()
            }
            .doOnBeforeSubscribe {
                loge { "SyncForEntityModelOperation syncFromRemoteItemsSyncData: got data: ${dataModel.modelType} ${currentTime()}" }
            }
            .flatMapCompletable { syncInfo ->
                repository.getLocalItem(syncInfo.id)
                    .asSingleOfNullable()
                    .flatMapCompletable { localInfo ->
                        val resolution = FindSyncResolution(
                            syncInfo,
                            localInfo,
                            encryption
                        ).runBlocking()
                        // localInfo is null when no local item exists for the id. The
                        // UPDATE_REMOTE branch relies on the resolution never being UPDATE_REMOTE
                        // in that case, because of the !!.
                        when(resolution) {
                            SyncResolution.UPDATE_LOCAL -> updateLocalItem(syncInfo, repository, syncInfo.id)
                            SyncResolution.UPDATE_REMOTE -> SyncRemoteItemFromLocal(localInfo!!, repository, transactionId).run()
                            // The needCheckSync flag is left untouched here, so flagged items are
                            // settled later by syncFromLocalData.
                            SyncResolution.NONE, SyncResolution.CORRUPTED -> completableOfEmpty()
                            SyncResolution.DELETE -> completableFromCoroutine { repository.delete(syncInfo.id, transactionId) }
                        }
                    }
            }

    }

    /**
     * Converts the sync data's remote item with encryption when one is present. Otherwise, for
     * example when itemSyncData is null, switchIfEmpty fetches the remote item by id on the
     * trampoline scheduler. Whichever entity results is saved locally through
     * SyncLocalItemFromRemote, and if the fetch is also empty, nothing is written.
     */
    internal fun updateLocalItem(itemSyncData: SingleItemSyncData<T>?, repository: Repository<T>, id: String): Completable {
        // falls back to fetching the remote item when the sync data has none
        val firebaseItem = itemSyncData?.remoteItem?.toEntity(encryption)
        return firebaseItem.toMaybeNotNull()
            .switchIfEmpty(
                repository.getRemoteItem(id).observeOn(trampolineScheduler)
            )
            .flatMapCompletable {
                SyncLocalItemFromRemote(
                    it,
                    repository,
                    transactionId
                ).run()
            }
    }


    /**
     * andThen subscribes to the local pass only after the remote pass completes, so items the
     * remote pass has just written are already in place. An error in the remote pass skips the
     * local pass.
     */
    fun run(): Completable {
        return syncFromRemoteItemsSyncData(repositories.forModel(dataModel))
            .andThen(syncFromLocalData(repositories.forModel(dataModel)))
    }
}
