package org.welvitra.diary.appcore.component.sync

import com.jakewharton.rxrelay2.BehaviorRelay
import io.objectbox.BoxStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.welvitra.diary.appcore.architecture.Logger
import org.welvitra.diary.appcore.business.encryption.DecryptorProvider
import org.welvitra.diary.appcore.business.operation.SyncPhotos
import org.welvitra.diary.appcore.business.operation.UpdateLatestSyncDataAfterSyncLatestDone
import org.welvitra.diary.appcore.business.operation.sync.ResolveConflictForTodoSectionsFromLatestOperation
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.mapper.EntityMapper
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.data.sync.SingleItemSyncData
import org.welvitra.diary.appcore.data.sync.SyncData
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.all
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.extensionFunction.andThenDefer
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.observableJust
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class Sync(private val repositories: Repositories,
           private val photoStorage: PhotoStorage,
           private val firebase: Firebase,
           private val connectivity: Connectivity,
           private val preference: PreferenceEditor,
           private val userDAO: UserDAO,
           private val entityMapper: EntityMapper,
           private val environment: Environment,
           private val boxStore: BoxStore,
           private val logger: Logger,
           private val decryptorProvider: DecryptorProvider) {

    /**
     * Holds the most recent SyncStatus and replays it to each new subscriber. It starts empty,
     * which isOnSync treats as not syncing. Both sync methods and getSyncStatus write to it,
     * possibly from different threads.
     */
    private val syncStatusRelay = BehaviorRelay.create<SyncStatus>()

    /**
     * Incremental sync driven by the remote latest-operations record. syncScheduler is where the
     * snapshot is observed and the follow-up steps run, while per-model work happens on io.
     */
    fun syncLatestItems(syncScheduler: Scheduler): Completable {
        // Logged when the Completable is built, not when it is subscribed, so a sync that is built
        // but never subscribed still logs.
        logger.e(SyncLatestItemsLog)
        // Deferring makes every subscription issue a fresh Firebase request.
        return Completable.defer {
            // latestOperations is handled as a single result, logged on success, then turned into
            // an Observable so it can fan out over every EntityModel. Each model's pipeline is
            // subscribed on io, so models sync concurrently, each inside its own repository
            // transaction.
            firebase.latestOperations
                    .doOnSuccess(LatestOperationsLogger)
                    .observeOn(syncScheduler)
                    .toObservable()
                    .flatMapCompletable { operations ->
                        (EntityModel.all as Iterable<EntityModel<Entity>>)
                                .toIterableObservable()
                                .flatMap { model ->
                                    observableJust(operations)
                                            .map(LatestSyncDataToModelSyncDataMapper(model))
                                            .flatMap { modelSyncData -> syncForType(operations, modelSyncData, modelSyncData.model, Schedulers.io()) }
                                            .subscribeOn(Schedulers.io())
                                            .doOnSubscribe {
                                                loge { "Sync syncLatestItems: startTransaction $model"}
                                                // The transaction opens when this model's pipeline
                                                // is subscribed, before any of its items are
                                                // written.
                                                repositories.forModel(model).startTransaction()
                                            }
                                            .doOnComplete {
                                                loge { "Sync syncLatestItems: commitTransaction $model time = ${currentTime()}" }
                                                // The commit runs only when this model's sync
                                                // completes; an error ends the stream without
                                                // reaching this callback.
                                                repositories.forModel(model).commitTransaction()
                                            }
                                }
                                .ignoreElements()
                                .andThen(SyncPhotos(repositories, repositories.photos, photoStorage, connectivity).sync())
                                .observeOn(syncScheduler)
                                .andThenDefer {
                                    // Runs with the same operations snapshot, on syncScheduler,
                                    // once all models and photos have synced.
                                    ResolveConflictForTodoSectionsFromLatestOperation(operations, repositories, photoStorage).run()
                                }
                                .andThenDefer {
                                    // Final step, after conflicts are resolved: records the latest
                                    // sync data for this device id.
                                    UpdateLatestSyncDataAfterSyncLatestDone(userDAO, operations, firebase, environment.deviceId).run()
                                }
                                .doOnComplete {
                                    logger.e(SyncPhotoCompleteLog)
                                    // Synced is published only after every step above has
                                    // finished; getSyncStatus later resets it to Idle.
                                    syncStatusRelay.accept(SyncStatus.Synced)
                                }
                                .doOnDispose {
                                    // Disposing mid-sync resets the status to Idle instead of
                                    // leaving it at Syncing.
                                    syncStatusRelay.accept(SyncStatus.Idle)
                                }
                    }

        }
                .doOnSubscribe {
                    // Published on subscription to the outer Completable, before the Firebase
                    // fetch starts.
                    syncStatusRelay.accept(SyncStatus.Syncing(SyncType.LATEST))
                }
                .doOnError {
                    // A failure anywhere (fetch, a model sync, photos or the follow-up steps) is
                    // published as Error and still reaches the subscriber.
                    syncStatusRelay.accept(SyncStatus.Error(it))
                }
    }


    /**
     * Full sync against the whole remote user dataset. Per-model handling matches syncLatestItems,
     * but no conflict resolution or latest-data update follows.
     */
    fun syncAll(syncScheduler: Scheduler): Completable {
        logger.e(SyncAllStartLog)
        return Completable.defer {
            // Unlike syncLatestItems, the status hooks sit inside the defer, so Syncing is
            // published when the Firebase request is subscribed.
            firebase.allUserData
                    .doOnSubscribe {
                        syncStatusRelay.accept(SyncStatus.Syncing(SyncType.All))
                    }
                    .observeOn(syncScheduler)
                    .flatMapCompletable { databaseData ->
                        (EntityModel.all as Iterable<EntityModel<Entity>>)
                                .toIterableObservable()
                                .flatMap { model ->
                                    observableJust(databaseData)
                                            .map(AllRemoteToModelSyncDataMapper(model))
                                            .flatMap { modelSyncData -> syncForType(databaseData, modelSyncData, modelSyncData.model, Schedulers.io()) }
                                            .subscribeOn(Schedulers.io())
                                            .doOnSubscribe {
                                                loge { "Sync syncAll: startTransaction $model"}
                                                // Per-model transaction bracketing is the same as in
                                                // syncLatestItems: opened on subscribe, committed
                                                // only on completion.
                                                repositories.forModel(model).startTransaction()
                                            }
                                            .doOnComplete {
                                                loge { "Sync syncAll: commitTransaction $model time = ${currentTime()}" }
                                                repositories.forModel(model).commitTransaction()
                                            }
                                }
                                .ignoreElements()
                                .doOnComplete {
                                    // Flags a new user once all models are synced; the !! throws
                                    // if allUserRemoteData is null, which fails the sync with
                                    // Error.
                                    if (databaseData.allUserRemoteData!!.isNewUser) syncStatusRelay.accept(SyncStatus.DataEmpty)
                                }
                    }
                    .andThen(SyncPhotos(repositories, repositories.photos, photoStorage, connectivity).sync())
                    .doOnComplete {
                        logger.e(SyncAllSuccessLog)
                        // Published after photo sync, so for a new user it replaces DataEmpty as
                        // the relay's latest value.
                        syncStatusRelay.accept(SyncStatus.Synced)
                    }
                    .doOnDispose {
                        syncStatusRelay.accept(SyncStatus.Idle)
                    }
                    .doOnError {
                        // The error is published as a status and still propagated to the
                        // subscriber.
                        syncStatusRelay.accept(SyncStatus.Error(it))
                    }
        }

    }



    /**
     * Returns false when no status has been published yet; otherwise it uses the status's own
     * isOnSync flag.
     */
    fun isOnSync(): Boolean {
        return syncStatusRelay.value?.isOnSync ?: false
    }

    /**
     * Because the relay replays its last value, a lingering Synced would look like a fresh
     * completion to each new subscriber; it is reset to Idle first. Existing subscribers also
     * receive this Idle.
     */
    fun getSyncStatus(): Observable<SyncStatus> {
        if (syncStatusRelay.hasValue() && syncStatusRelay.value is SyncStatus.Synced) {
            syncStatusRelay.accept(SyncStatus.Idle)
        }
        return syncStatusRelay
    }


    /**
     * Syncs one model in two sequential steps and emits one SyncResult. The first step applies the
     * remote per-item sync data; the second checks local items against the whole remote snapshot.
     * The first result is only logged, and the emitted value comes from
     * findNeedCheckSyncItemsAndSync.
     */
    private fun <T: Entity> syncForType(remoteData: SyncData, data: ModelSyncData<out T>, model: EntityModel<out T>, scheduler: Scheduler): Observable<SyncResult> {
        val repository = repositories.forModel(model) as NewRepository<T>
        // blockingGet holds the thread that delivers the item until the local user id is read;
        // from the sync methods this is an io thread.
        val sync = DataModelSync(userDAO.getLocalUserInfo().blockingGet().uid,
                repository, model, entityMapper, logger, decryptorProvider)
        // The whole iterable is emitted as one item, so each step runs once per model, not once
        // per entry.
        return observableJust(data.syncData as Iterable<SingleItemSyncData<T>>)
                .doOnNext { logger.e { "SyncForType: start, type = ${model.modelType}"} }
                .flatMapSingle {
                    sync.syncFromFirebaseItemSyncInfos(it, scheduler)
                            .doOnSuccess { result -> logger.e { "syncForType syncFromFirebaseSyncInfos completed, ${model.modelType} result: $result" } }
                }
                .flatMap {
                    // Starts only after the first step succeeds, so remote item data is applied
                    // before the remaining local items are checked.
                    syncResult ->
                    sync.findNeedCheckSyncItemsAndSync(remoteData, scheduler)
                            .doOnSuccess { result -> logger.e { "syncForType findNeedCheckSyncItemsAndSync success, ${model.modelType} result: $result" } }
                            .toObservable()
                }
                .doOnNext {
                    result ->
                    logger.e { "Sync ok for model: ${model.modelType}, result: $result" }
                }

    }

    /**
     * Pairs a model with the sync entries taken for it from a remote snapshot. The two mapper
     * classes build it and syncForType consumes it.
     */
    data class ModelSyncData<T: Entity>(val model: EntityModel<out T>, val syncData: Iterable<SingleItemSyncData<out T>>)

}
