/*
 * Reconciles one model type T between the local Realm store and Firebase, item by item. Two entry
 * points feed items in: one walks sync infos that came from Firebase, the other walks local
 * records flagged needCheckSync. For each item, a SyncResolution picks one action: save the
 * Firebase copy locally, push the local copy remotely, repair the item, delete it, or do nothing.
 * Each action yields a SyncItemResult. Items go through flatMapSingle, so results arrive in no
 * fixed order, and they are folded into counts at the end. Lookups, repairs and deletions use the
 * Realm carried by the spec, while local saves open a fresh Realm on the scheduler the caller
 * supplies.
 */
package org.welvitra.diary.data.sync

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.data.DataCorruptedException
import org.welvitra.diary.data.SyncResolution
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.data.repository.ResolveCorruptedItemSpec
import org.welvitra.diary.data.repository.SyncItemResult
import org.welvitra.diary.data.repository.converter.ToFirebaseConverterInterface
import org.welvitra.diary.data.repository.converter.ToRealmConverterInterface
import org.welvitra.diary.data.repository.entry.GetItemResult
import org.welvitra.diary.data.repository.entry.SyncFromFirebaseInfosSpec
import org.welvitra.diary.data.repository.entry.SyncItemsNeedCheckSyncSpec
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.getNewRealm

/**
 * clazz is the runtime class of T; it is used for the needCheckSync query and in log and exception
 * text.
 */
class DataModelSync<T: BaseModel> (val repository: Repository<T>,
                                   val clazz: Class<T>,
                                   val toRealmConverter: ToRealmConverterInterface,
                                   val toFirebaseConverter: ToFirebaseConverterInterface) {

    /**
     * Computed once, on first access, with no synchronization under LazyThreadSafetyMode.NONE; it
     * is read only for the log and exception text in resolveCorruptedData.
     */
    private val uid: String by lazy(LazyThreadSafetyMode.NONE) {
        org.welvitra.diary.MyApplication.getContext().userScopeInjector.uid()
    }

    /**
     * Each info b is paired with its local copy, or with null when the Maybe is empty, and
     * b.findSyncResolution chooses the action. The per-item Singles are gathered with toList. An
     * error from any item's Single fails the whole result, except deletions, whose errors are
     * swallowed in deleteItem.
     */
    fun syncFromFirebaseItemSyncInfos(spec: SyncFromFirebaseInfosSpec<T>, syncScheduler: Scheduler): Single<SyncResult> {
        CrashReporter.log("syncFromFirebaseItemSyncInfos start, type: ${clazz.simpleName}, size: ${spec.itemInfosSingle.count()} haha")
        return Observable.fromIterable(spec.itemInfosSingle)
                .doOnNext {
                    CrashReporter.log("syncFromFirebaseItemSyncInfos start: item: ${it.dataModel.clazz.simpleName} with id: ${it.id}, dateLastChanged: ${it.dateLastChanged}")
                }
                .flatMapSingle { b ->
                    //get item from local
                    repository.getLocalItem(b.id, spec.realm)
                            .map { GetItemResult(it, b.id) }
                            .switchIfEmpty(Maybe.just(GetItemResult(null, b.id)))
                            .toSingle()
                            .doOnSuccess {
                                CrashReporter.log("syncFromFirebaseItemSyncInfos getLocalItem success: item: ${b.dataModel.clazz.simpleName}, id: ${b.id}, found: true")
                            }
                            .flatMap { t ->  //local item result input, need to return success and needToSync store
                                val placeToUpdate = b.findSyncResolution(t.item)
                                CrashReporter.log("syncFromFirebaseItemSyncInfos place to update: $placeToUpdate , item: ${b.dataModel.clazz.simpleName}, id: ${b.id}")
                                when (placeToUpdate) {
                                    SyncResolution.REALM -> {
                                        // Only ItemData carries a Firebase payload; any other kind
                                        // passes null, which makes updateLocalItem fetch the item
                                        // remotely by id.
                                        val firebaseItem = when(b) {
                                            is SingleItemSyncData.ItemData<T> -> {
                                                b.getFirebaseItem()
                                            }
                                            else -> {
                                                null
                                            }
                                        }
                                        // publish shares the one result between two filtered
                                        // branches, and exactly one of them emits. A CORRUPTED
                                        // outcome (no remote item, or one without an id) is
                                        // replaced by the result of resolveCorruptedData, and any
                                        // other outcome passes through unchanged. firstOrError
                                        // then takes that single emission.
                                        updateLocalItem(b.id, firebaseItem, syncScheduler)
                                                .toObservable()
                                                .publish {
                                                    Observable.merge(arrayListOf(
                                                    //resolve corrupted data
                                                        it.filter { it.storeNeedToSync == SyncResolution.CORRUPTED }
                                                                .flatMapSingle {
                                                                    // No model is handed over here, unlike the CORRUPTED
                                                                    // branch below, which passes the Firebase payload
                                                                    // when b carries one.
                                                                    resolveCorruptedData(b.id, spec.realm, null)
                                                                },
                                                    //pass through normal result
                                                        it.filter { it.storeNeedToSync != SyncResolution.CORRUPTED }
                                                    )
                                                    )
                                                }
                                                .firstOrError()
                                    }
                                    SyncResolution.FIREBASE -> {
                                        // Dereferences t.item with !!, so findSyncResolution must
                                        // only return FIREBASE when a local item was found.
                                        updateRemoteItem(t.item!!)
                                    }
                                    SyncResolution.NONE -> {
                                        Single.just(SyncItemResult(SyncResolution.NONE, true))
                                    }
                                    SyncResolution.CORRUPTED -> {
                                        val firebaseItem = when(b) {
                                            is SingleItemSyncData.ItemData<T> -> {
                                                b.getFirebaseItem()
                                            }
                                            else -> {
                                                null
                                            }
                                        }
                                        resolveCorruptedData(b.id, spec.realm, firebaseItem)
                                    }
                                    SyncResolution.DELETE -> {
                                        // Never fails, because deleteItem turns repository errors
                                        // into completion.
                                        deleteItem(b.id, spec.realm)
                                    }
                                }
                            }
                }
                .toList()
                .map { calculateSyncResult(it) }
    }

    /**
     * The Realm query and findAll run when this method is called, not when the returned Single is
     * subscribed. Each flagged record's resolution comes from spec.firebaseSyncData instead of
     * from a remote info object.
     */
    fun findNeedCheckSyncItemsAndSync(spec: SyncItemsNeedCheckSyncSpec<in T>, syncScheduler: Scheduler): Single<SyncResult> {
        CrashReporter.log("findNeedCheckSyncItemsAndSync start, type: ${clazz.simpleName} ")
        return Observable.fromIterable(spec.realm.where(clazz).equalTo("needCheckSync", true).findAll())
                .doOnNext {
                    CrashReporter.log("findNeedCheckSyncItemsAndSync, item: ${it!!.javaClass.name} id: ${it.id}")
                }
                .flatMapSingle { localItem ->
                    val placeToUpdate = spec.firebaseSyncData.getSyncResolutionForItem(localItem)
                    CrashReporter.log("findNeedCheckSyncItemsAndSync placeToUpdate: ${placeToUpdate} item: ${localItem.javaClass.simpleName} id: ${localItem.id}")
                    when (placeToUpdate) {
                        SyncResolution.REALM -> {
                            // No Firebase payload is available here, so updateLocalItem fetches it
                            // by id. A CORRUPTED result from that fetch goes straight into the
                            // counts; unlike in syncFromFirebaseItemSyncInfos, it is not passed on
                            // to resolveCorruptedData.
                            updateLocalItem(localItem.id, null, syncScheduler)
                        }
                        SyncResolution.FIREBASE -> {
                            updateRemoteItem(localItem)
                        }
                        SyncResolution.NONE -> {
                            // The flag is cleared through the repository before NONE is emitted;
                            // calculateSyncResult does not count NONE.
                            repository.markNeedCheckSyncFalse(localItem.id, spec.realm)
                                    .doOnComplete {
                                        CrashReporter.log("findNeedCheckSyncItemsAndSync mark as synced, item: ${localItem.javaClass.simpleName}, id: ${localItem.id}")
                                    }
                                    .toSingleDefault(SyncItemResult(SyncResolution.NONE, true))
                        }
                        SyncResolution.CORRUPTED -> {
                            // model takes its default of null, so the repository repairs the item
                            // with no Firebase payload.
                            resolveCorruptedData(localItem.id, spec.realm)
                        }
                        SyncResolution.DELETE -> {
                            deleteItem(localItem.id, spec.realm)
                        }
                    }
                }
                .toList()
                .doOnSuccess {
                    CrashReporter.log("findNeedCheckSyncItemsAndSync success, item updated count = ${it.size}")
                }
                .map { calculateSyncResult(it) }
    }

    /**
     * Takes the Firebase version of item id, either the given firebaseItem or, when that is null,
     * one fetched through repository.getRemoteItem. It converts that item with toRealmConverter
     * and saves it locally. Yields REALM/true after a save, and CORRUPTED/false when no item, or
     * an item without an id, is obtained. The caller decides whether to repair that case.
     */
    private fun updateLocalItem(id: String, firebaseItem: T?, scheduler: Scheduler): Single<SyncItemResult> {
        // The single boolean routes to exactly one of the two merged branches: true triggers the
        // remote fetch, and false reuses firebaseItem. So the !! below only runs when firebaseItem
        // is non-null.
        val localUpdatable = Observable.just(firebaseItem == null)
                .publish { shared ->
                    Observable.merge(
                            shared.filter {
                                it
                            }
                            .flatMap {
                               repository.getRemoteItem(id)
                                       .toObservable()

                            }
                            .doOnNext {
                                CrashReporter.log("updateLocalItem got remote item success, id: ${it.id} from ${repository.javaClass.simpleName}")
                            },
                            shared.filter {
                                !it
                            }
                            .map {
                                firebaseItem!!
                            }
                            .doOnNext {
                                CrashReporter.log("updateLocalItem already has remote item, just use it, id: $id from ${repository.javaClass.simpleName}")
                            }
                    )
                }
        // An empty remote fetch becomes GetItemResult(null, id), and the id check below routes it
        // to CORRUPTED. For example, firebaseItem null plus an empty getRemoteItem yields
        // SyncItemResult(CORRUPTED, false).
        return  localUpdatable
                .map {
                    GetItemResult(it, id)
                }
                .switchIfEmpty(Observable.just(GetItemResult(null, id)))
                .firstOrError()
                .observeOn(scheduler)
                .doOnSuccess {
                    // Because of the observeOn above, this log and the Realm save after it run on
                    // the scheduler the caller passed.
                    CrashReporter.log("updateLocalItem got firebase item: ${it.item?.id}")
                }
                .toObservable()
                .publish { shared2 ->
                    Observable.merge(
                            shared2
                                    .filter {
                                        // An item whose id is null is handled exactly like a
                                        // missing item and goes to the CORRUPTED branch.
                                        it.item?.id != null
                                    }
                                    .flatMapSingle { result ->
                                        // save into a fresh realm, opening a transaction only if none is running
                                        Single.defer {
                                            // Opening the Realm inside defer means it is opened at
                                            // subscription, after observeOn, rather than when the
                                            // chain is built.
                                            val realm = getNewRealm()
                                            // If a transaction is already running on this Realm,
                                            // it is left to whoever started it: nothing is begun
                                            // here and nothing is committed below.
                                            val weHaveToBeginTransaction = !realm.isInTransaction
                                            if (weHaveToBeginTransaction) {
                                                realm.beginTransaction()
                                            }
                                            val model = toRealmConverter.toRealm(result.item!!, realm)
                                            // The converted model is written inside the
                                            // transaction that is open on this Realm, before the
                                            // commit in doOnEvent.
                                            repository.saveLocalItem(model, realm, false)
                                                    .doOnComplete {
                                                        CrashReporter.log("updateLocalItem updateLocal complete, id: $id from ${repository.javaClass.simpleName}")
                                                    }
                                                    .toSingleDefault(SyncItemResult(SyncResolution.REALM, true))
                                                    .doOnEvent { _, _ ->
                                                        if (weHaveToBeginTransaction) {
                                                            // doOnEvent fires on both success and error, so a
                                                            // transaction begun here is committed and the Realm
                                                            // is closed either way.
                                                            realm.commitTransaction()
                                                        }
                                                        realm.close()
                                                    }
                                        }
                                    },
                            shared2
                                    .filter {
                                        it.item?.id == null
                                    }
                                    .doOnNext {
                                        // This branch reports a failed outcome (success false),
                                        // but calculateSyncResult still counts it under
                                        // corruptedDataCount.
                                        CrashReporter.log("updateLocalItem firebase item is corrupted ${it.item?.javaClass?.simpleName} id = $id")
                                    }
                                    .map { SyncItemResult(SyncResolution.CORRUPTED, false)}
                    )
                }
                .firstOrError()
    }

    private fun updateRemoteItem(model: T): Single<SyncItemResult> {
        // saveRemoteItem is a Completable. Completion maps to FIREBASE/true, and an error
        // propagates into the caller's stream and fails the whole sync result.
        return repository.saveRemoteItem(toFirebaseConverter.convert(model))
                .doOnComplete {
                    CrashReporter.log("updateRemoteItem complete, item: ${model.javaClass.simpleName} id: ${model.id}")
                }
                .toSingleDefault(SyncItemResult(SyncResolution.FIREBASE, true))
    }

    private fun resolveCorruptedData(id: String, realm: Realm, model: T? = null): Single<SyncItemResult> {
        // The breadcrumb log records the type name, id and user id before the repair starts.
        CrashReporter.log("resolveCorruptedData for ${clazz.simpleName} id: $id, uid = $uid")
        CrashReporter.run {
            // The DataCorruptedException is only recorded through CrashReporter.logException; it
            // is never thrown, so the repair below still runs.
            logException(DataCorruptedException("resolveCorruptedData for ${clazz.simpleName} id: $id, uid = $uid"))
        }
        // model is the Firebase payload when one is known, otherwise null. Completion yields
        // CORRUPTED/true, which is counted in corruptedDataCount.
        return repository.resolveCorruptedItem(ResolveCorruptedItemSpec(id, realm, model))
                .doOnComplete {
                    CrashReporter.log("resolveCorruptedData complete, ${clazz.simpleName} id: $id")
                }
                .toSingleDefault(SyncItemResult(SyncResolution.CORRUPTED, true))
    }

    /**
     * Errors from repository.delete are logged, reported and replaced by completion, so this
     * always yields DELETE/true, which calculateSyncResult does not count.
     */
    private fun deleteItem(id: String, realm: Realm) =
        repository.delete(id, realm)
                .doOnError {
                    CrashReporter.log("Error when delete item when sync ${clazz.simpleName}, id: $id")
                    CrashReporter.logException(it)
                }
                .onErrorComplete()
                .toSingleDefault(SyncItemResult(SyncResolution.DELETE, true))

    /**
     * Only REALM, FIREBASE and CORRUPTED are counted; NONE and DELETE are dropped. For example,
     * [REALM, REALM, FIREBASE, NONE, DELETE] gives realmItemUpdatedCount 2, firebaseItemUpdatedCount 1
     * and corruptedDataCount 0.
     */
    private fun calculateSyncResult(list: List<SyncItemResult> ): SyncResult {
        // The success flag is never read, so CORRUPTED/false from updateLocalItem and
        // CORRUPTED/true from resolveCorruptedData both add to corruptedDataCount.
        return SyncResult(
                realmItemUpdatedCount =  list.filter { it.storeNeedToSync == SyncResolution.REALM }.size,
                firebaseItemUpdatedCount = list.filter { it.storeNeedToSync == SyncResolution.FIREBASE }.size,
                corruptedDataCount = list.filter { it.storeNeedToSync == SyncResolution.CORRUPTED }.size
        )
    }
}
