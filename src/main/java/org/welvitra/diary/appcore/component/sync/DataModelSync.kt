/*
 * Reconciles one entity type between a repository's local store and its remote side, item by item.
 * One entry point walks remote per-item sync records and the other walks local items flagged
 * needCheckSync, checking them against a SyncData snapshot. Each item gets a SyncResolution that
 * routes it to a private helper returning Single<SyncItemResult>. The per-item singles are merged
 * with flatMapSingle, so they can run concurrently, then collected into a list and counted into a
 * SyncResult. Both paths share one decryptor, which is obtained lazily.
 */
package org.welvitra.diary.appcore.component.sync

import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import org.welvitra.diary.appcore.architecture.Logger
import org.welvitra.diary.appcore.business.encryption.DecryptorProvider
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.data.sync.SingleItemSyncData
import org.welvitra.diary.appcore.data.sync.SyncData
import org.welvitra.diary.appcore.data.sync.SyncResolution
import org.welvitra.diary.appcore.data.sync.SyncResolution.*
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.data.mapper.EntityMapper
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle

/**
 * uid is used only in log messages here. The repository does all the reading and writing, and
 * mapper turns entities into the form the resolution checks compare.
 */
class DataModelSync<T: Entity>(val uid: String,
                               val repository: NewRepository<T>,
                               val model: EntityModel<out T>,
                               val mapper: EntityMapper,
                               val logger: Logger,
                               val decryptorProvider: DecryptorProvider) {
    /**
     * The provider is consulted through lazyFast on first read rather than at construction, and
     * the same decryptor is reused for every later item.
     */
    private val decryptorLazy = lazyFast { decryptorProvider.decryptor }
    private val decryptor get() = decryptorLazy.value

    /**
     * For each remote record it loads the matching local item as an optional, maps it with the
     * mapper if present and lets the record pick a resolution. Any item whose Single fails fails
     * the returned Single.
     */
    fun  syncFromFirebaseItemSyncInfos(itemInfosSingles: Iterable<SingleItemSyncData<T>>, syncScheduler: Scheduler): Single<SyncResult> {
        logger.e { "syncFromFirebaseItemSyncInfos start, type: ${model.modelType}, haha" }
        return Observable.fromIterable(itemInfosSingles)
                .doOnNext { itemSyncInfo -> logger.e { "syncFromFirebaseItemSyncInfos start: item: ${itemSyncInfo.dataModel.modelType} with id: ${itemSyncInfo.id}, dateLastChanged: ${itemSyncInfo.dateLastChanged}" } }
                .flatMapSingle { itemSyncInfo ->
                    repository.getLocalItem(itemSyncInfo.id)
                            .toOptionalSingle()
                            .flatMap { localItem ->
                                val ob = localItem.toNullable()?.let { mapper.toOB(it)}
                                // ob is null when no local item with this id exists, so
                                // findSyncResolution must handle a missing local copy.
                                val resolution = itemSyncInfo.findSyncResolution(ob)
                                when (resolution) {
                                    UPDATE_LOCAL -> {
                                        // This is null when the record is not an ItemData or
                                        // carries no itemData, and then updateLocalItem fetches
                                        // the item from the remote side by id.
                                        val firebaseItem: T? = (itemSyncInfo as? SingleItemSyncData.ItemData)?.itemData?.toEntity(decryptor)
                                        // The plain let runs even when firebaseItem is null and
                                        // passes it on. The publish splits the single result so
                                        // that a CORRUPTED outcome is replaced and any other
                                        // outcome passes through, and firstOrError keeps that one
                                        // value.
                                        firebaseItem.let {
                                            // An item that could not be updated locally is resolved as corrupted
                                            updateLocalItem(itemSyncInfo.id, firebaseItem, syncScheduler).toObservable().publish { sharedObs ->
                                                Observable.merge(listOf(
                                                        sharedObs.filter { it.storeNeedToSync == SyncResolution.CORRUPTED }
                                                                .flatMapSingle {
                                                                    // This runs only when updateLocalItem found no
                                                                    // remote item. The repository's resolution then
                                                                    // stands in for the failed update and is reported as
                                                                    // CORRUPTED with success true.
                                                                    resolveCorruptedItem(itemSyncInfo.id, null)
                                                                },
                                                        sharedObs.filter { it.storeNeedToSync != CORRUPTED }
                                                )
                                                )
                                            }.firstOrError()
                                        }
                                    }
                                    UPDATE_REMOTE -> {
                                        // This relies on UPDATE_REMOTE being chosen only when a
                                        // local item exists, because an empty optional makes the
                                        // assertion throw and fails the whole sync Single.
                                        updateRemoteItem(localItem.toNullable()!!)
                                    }
                                    NONE -> {
                                        // Nothing is written, and NONE is not counted by
                                        // calculateSyncResult.
                                        Single.just(SyncItemResult(SyncResolution.NONE, true))
                                    }
                                    CORRUPTED -> {
                                        val item: T? = (itemSyncInfo as? SingleItemSyncData.ItemData)?.itemData?.toEntity(decryptor)
                                        // The decrypted remote payload, when one is present, goes
                                        // to the repository with the corrupted id; otherwise null
                                        // is passed.
                                        resolveCorruptedItem(itemSyncInfo.id, item)
                                    }
                                    DELETE -> deleteItem(itemSyncInfo.id)
                                }
                            }
                }.toList().map { calculateSyncResult(it) }
    }


    /**
     * Only local items stored with needCheckSync true are visited, and each resolution comes from
     * the given SyncData snapshot instead of per-item records.
     */
    fun findNeedCheckSyncItemsAndSync(firebaseSyncData: SyncData,
                                      syncScheduler: Scheduler): Single<SyncResult> {
        logger.e  { "findNeedCheckSyncItemsAndSync start, type: ${model.modelType} " }
        return repository.query(QuerySpec(equals = hashMapOf("needCheckSync" to true)))
                .flatMapObservable { list ->
                    Observable.fromIterable(list)
                }
                .doOnNext { item ->
                    logger.e  { "findNeedCheckSyncItemsAndSync, item: ${item.javaClass.name} id: ${item.id}" }
                }
                .flatMapSingle { localItem ->
                    mapper.toOB(localItem).let { itemOB ->
                        val placeToSync = firebaseSyncData.getSyncResolutionForItem(itemOB)
                        logger.e { "findNeedCheckSyncItemsAndSync placeToUpdate: $placeToSync item: ${localItem.javaClass.simpleName} id: ${localItem.id}" }
                        when (placeToSync) {
                            // Passing null makes updateLocalItem fetch the remote copy by id. A
                            // missing copy is counted as CORRUPTED without calling
                            // resolveCorruptedItem.
                            UPDATE_LOCAL -> updateLocalItem(localItem.id, null, syncScheduler)
                            UPDATE_REMOTE -> updateRemoteItem(localItem)
                            // The item argument defaults to null, so the repository resolves it by
                            // id alone.
                            CORRUPTED -> resolveCorruptedItem(localItem.id)
                            NONE -> {
                                // Clearing the flag keeps the item out of the next needCheckSync
                                // query. The result is emitted only after the mark completes.
                                repository.markNeedCheckSyncFalse(localItem.id)
                                        .doOnComplete {
                                            logger.e  { "findNeedCheckSyncItemsAndSync mark as synced, item: ${localItem.javaClass.simpleName}, id: ${localItem.id}" }
                                        }
                                        .toSingleDefault(SyncItemResult(SyncResolution.NONE, true))
                            }
                            // A failed delete is swallowed inside deleteItem, so this branch never
                            // fails the batch.
                            DELETE -> deleteItem(localItem.id)
                        }
                    }
                }.toList()
                .doOnSuccess { list -> logger.e  { "findNeedCheckSyncItemsAndSync success, item updated count = ${list.size}" } }
                .map { calculateSyncResult(it) }
    }


    /**
     * The boolean is published to two filtered branches, so exactly one of them emits. If the
     * fetch yields nothing, switchIfEmpty supplies None. For example, a null firebaseItem with no
     * remote copy gives CORRUPTED and false, and a supplied item is saved and gives UPDATE_LOCAL
     * and true.
     */
    private fun updateLocalItem(id: String,
                                firebaseItem: T?,
                                scheduler: Scheduler): Single<SyncItemResult> {
        // Fetch the remote item only when no firebase item was supplied
        return Observable.just(firebaseItem == null)
                .publish { sharedObs ->
                    Observable.merge(listOf(
                            sharedObs.filter { it }
                                    .flatMap {
                                        // If this emits nothing, the chain falls through to None
                                        // and ends as CORRUPTED.
                                        repository.getRemoteItem(id).toObservable()
                                    }.doOnNext { item ->
                                        logger.e  { "updateLocalItem got remote item success, id: ${item.id} from ${repository.javaClass.simpleName}" }
                                    },
                            sharedObs.filter { !it }
                                    .map {
                                        // This branch sees only false, meaning firebaseItem was
                                        // non-null, so the assertion holds.
                                        firebaseItem!!
                                    }.doOnNext {
                                        logger.e  { "updateLocalItem already has remote item, just use it, id: ${id} from ${repository.javaClass.simpleName}" }
                                    }
                    )
                    )
                }
                .map { it.toOptional() }
                .switchIfEmpty(Observable.just(None))
                .firstOrError()
                .observeOn(scheduler)
                .doOnSuccess {
                    // Because of the observeOn above, this log and the local save run on the sync
                    // scheduler.
                    logger.e  { "updateLocalItem got firebase item: ${it.toNullable()?.id}" }
                }
                .flatMap { Optional ->
                    if (Optional is Some) {
                        // markAsChanged is false because the data just came from the remote side,
                        // so writing it back would only repeat it.
                        repository.saveLocalItem(Optional.value, markAsChanged = false)
                                .toSingleDefault(SyncItemResult(SyncResolution.UPDATE_LOCAL, true))
                    } else {
                        // Success is false here. syncFromFirebaseItemSyncInfos turns this result
                        // into a corrupted-item resolution, while findNeedCheckSyncItemsAndSync
                        // only counts it.
                        Single.just(SyncItemResult(SyncResolution.CORRUPTED, false))
                    }
                }
    }

    /**
     * The item is written to the remote side as it is, and the UPDATE_REMOTE result is emitted
     * only after the save completes.
     */
    private fun updateRemoteItem(item: T): Single<SyncItemResult> {
        return repository.saveRemoteItem(item)
                .doOnComplete { logger.e  { "updateRemoteItem complete, item: ${item.javaClass.simpleName} id: ${item.id}"} }
                .toSingleDefault(SyncItemResult(SyncResolution.UPDATE_REMOTE, true))
    }

    /**
     * item is the decrypted remote copy when a caller has one and is null otherwise. The
     * repository decides what to keep.
     */
    private fun resolveCorruptedItem(id: String, item: T? = null): Single<SyncItemResult> {
        logger.e { "resolveCorruptedData for ${model.modelType} id: $id, uid = $uid" }
        return repository.resolveCorruptedItem(id, item)
                .doOnComplete { logger.e { "resolveCorruptedData complete, ${model.modelType} id: $id" } }
                .toSingleDefault(SyncItemResult(SyncResolution.CORRUPTED, true))
    }

    /**
     * Errors are logged and then turned into completion, so this always reports DELETE with
     * success true.
     */
    private fun deleteItem(id: String): Single<SyncItemResult> {
        return  repository.delete(id)
                .doOnError{
                    logger.e { "Error when delete item when sync ${model.modelType}, id: ${id}" };
                    logger.logException(it)
                }
                .onErrorComplete()
                .toSingleDefault(SyncItemResult(SyncResolution.DELETE, true))
    }

    /**
     * Only three resolutions are counted, so DELETE and NONE results vanish. For example,
     * UPDATE_LOCAL, UPDATE_LOCAL, DELETE and CORRUPTED give 2 local, 0 remote and 1 corrupted.
     */
    private fun calculateSyncResult(list: List<SyncItemResult>): SyncResult {
        return SyncResult(
                updatedLocalItems = list.filter { it.storeNeedToSync == SyncResolution.UPDATE_LOCAL }.size,
                updatedRemoteItems = list.filter { it.storeNeedToSync == SyncResolution.UPDATE_REMOTE }.size,
                corruptedItems = list.filter { it.storeNeedToSync == SyncResolution.CORRUPTED }.size
        )
    }
}
