/*
 * Gives repositories one entry point for diary items kept both in a local Realm database and in a
 * Firebase-backed remote store. Realm reads and queries go straight to RealmRepositoryHelper, and
 * remote reads and saves go to FirebaseRepositoryHelper. Writes are wrapped in transaction objects
 * handed to Completable.defer or Single.defer, so their work starts only on subscription.
 * Conversion between local and remote forms comes from the two converter interfaces the class
 * delegates to. The two multi-step flows, syncing one item and resolving a corrupted one, chain
 * remote calls, scheduler switches and local Realm work in a fixed order.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.SyncResolution
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.SingleItemResult
import org.welvitra.diary.data.repository.converter.ToFirebaseConverterInterface
import org.welvitra.diary.data.repository.converter.ToRealmConverterInterface
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.HasType
import org.welvitra.diary.utils.extensionFunction.andThenDefer
import org.welvitra.diary.utils.extensionFunction.newRealm
import org.welvitra.diary.utils.extensionFunction.schedulers
import org.welvitra.diary.utils.extensionFunction.shouldUpdateIn
import org.welvitra.diary.utils.extensionFunction.toOptionalSingle
import timber.log.Timber

/**
 * Both helpers are public so callers can reach them directly; convert and toRealm calls inside
 * this class are served by the delegated converters.
 */
class RepositoryHelper(
        val realmHelper: RealmRepositoryHelper,
        val firebaseHelper: FirebaseRepositoryHelper,
        private val toFirebaseConverter: ToFirebaseConverterInterface,
        private val toRealmConverter: ToRealmConverterInterface
) : ToFirebaseConverterInterface by toFirebaseConverter, ToRealmConverterInterface by toRealmConverter{

    /**
     * The transaction object is built now but defer invokes it on each subscription, so the update
     * runs once per subscriber; field and value name the single change, while updateRealm applies
     * it to the Realm object.
     */
    fun <T: BaseModel> doUpdateSingleField(
            item: Item<T>,
            realm: Realm?,
            field: String,
            value: Any?,
            updateRealm: (realm: T) -> Unit
    ): Completable =
            Completable.defer(DoUpdateSingleFieldTransaction(realm, this, item, updateRealm, field, value))

    /**
     * Like doUpdateSingleField, but values holds several field-to-value pairs at once.
     */
    fun<T: BaseModel> doUpdateMultipleField(
            item: Item<T>,
            realm: Realm?,
            values: Map<String, *>,
            updateRealm: (realm: T) -> Unit
    ): Completable =
            Completable.defer(DoUpdateMultipleFieldTransaction(realm, this, item, updateRealm, values))

    /**
     * Only the Realm callback is given here; no field names or values are passed to the
     * transaction.
     */
    fun <T: BaseModel> doUpdateRealmThenSaveToRemote(
            item: Item<T>,
            realm: Realm?,
            updateRealm: (realm: T) -> Unit
    ) =
            Completable.defer(DoUpdateRealmThenSaveToRemoteTransaction(realm, this, item, updateRealm))

    /**
     * The typed callback is cast to take two BaseModel parameters before it is handed to the
     * transaction.
     */
    fun <C: BaseModel, I: BaseModel> doAddItemToContainer(
            container: Item<C>,
            item: Item<I>,
            realm: Realm?,
            addInRealm: (container: C, item: I) -> Unit
    ) =
            Completable.defer(AddItemToContainerInRealmTransaction(realm, this, container, item, addInRealm as (BaseModel, BaseModel) -> Unit))

    /**
     * Mirrors doAddItemToContainer, with removeInRealm cast the same way.
     */
    fun <C: BaseModel, I: BaseModel> doRemoveItemFromContainer(
            container: Item<C>,
            item: Item<I>,
            realm: Realm?,
            removeInRealm: (container: C, item: I) -> Unit
    ) =
            Completable.defer(RemoveItemFromContainerInRealmTransaction(realm, this, container, item, removeInRealm as (BaseModel, BaseModel) -> Unit))

    /**
     * Returns a Single rather than a Completable, so the created item comes back to the caller.
     */
    fun <T: BaseModel>addNew(
            clazz: Class<T>,
            noIdItem: T,
            realm: Realm?
    ) = Single.defer(AddNewInRealmTransaction(realm, this, clazz, noIdItem))

    /**
     * Same shape as addNew, but starts from a title instead of an item without an id.
     */
    fun <T: BaseModel>newItemWithTitle(
            clazz: Class<T>,
            title: String,
            realm: Realm?
    ) = Single.defer(NewItemWithTitleTransaction(realm, this, clazz, title))

    /**
     * Same lookup as getRealmItem further down.
     */
    fun <T: BaseModel>getItem(item: Item<T>, realm: Realm): Maybe<T> = realmHelper.getItem(realm, item)

    fun <T: BaseModel>getRemoteItem(item: Item<T>): Maybe<T> = firebaseHelper.getItem(item)

    /**
     * Writes the value under the field name "type" and also sets it on the Realm object through
     * SetTypeAction.
     */
    fun <T: HasType>setType(item: Item<T>, type: Int, realm: Realm?) =
            doUpdateSingleField(item, realm, "type", type, SetTypeAction(type))

    fun <T: BaseModel>getItemAndNotifyChanges(item: Item<T>, realm: Realm): Observable<SingleItemResult<T>> =
            realmHelper.getItemAndNotifyChanges(item, realm)

    fun <T: BaseModel>query(itemClass: Class<T>, itemsInfo: ItemsInfo, realm: Realm) =
            realmHelper.query(itemClass, itemsInfo, realm)

    fun <T: BaseModel>querySnapshot(itemClass: Class<T>, itemsInfo: ItemsInfo, realm: Realm) =
            realmHelper.querySnapshot(itemClass, itemsInfo, realm)

    fun <T: BaseModel> queryDataAndChanges(itemClass: Class<T>, itemsInfo: ItemsInfo, realm: Realm): Observable<DataUpdate> =
            realmHelper.queryDataAndChanges(itemClass, itemsInfo, realm)

    /**
     * markAsChanged is passed to the transaction unchanged; saveToLocal below differs only in the
     * transaction class used.
     */
    fun <T: BaseModel>save(realmItem: T, realm: Realm?, markAsChanged: Boolean) =
            Completable.defer(SaveTransaction(realm, this, realmItem, markAsChanged))

    fun <T: BaseModel>saveToLocal(realmItem: T, realm: Realm?, markAsChanged: Boolean) =
            Completable.defer(SaveToLocalTransaction(realm, this, realmItem, markAsChanged))

    fun <T: BaseModel>saveToRemote(remoteItem: T) =
            firebaseHelper.save(remoteItem)

    /**
     * Turns a Realm object into its remote form with the delegated convert before saving it.
     */
    fun <T: BaseModel>saveToRemoteFromLocal(localItem: T) =
            firebaseHelper.save(convert(localItem))

    fun <T: BaseModel>delete(item: Item<T>, realm: Realm?)  =
            Completable.defer(DeleteInRealmTransaction(realm, this, item))

    fun <T: BaseModel>markNeedCheckSyncFalse(item: Item<T>, realm: Realm?) =
            Completable.defer(MarkNeedCheckSyncFalseTransaction<T>(realm, this, item))

    /**
     * Copies the item to the corrupted section, deletes the remote copy (fetched when not given)
     * and then continues with the local step.
     */
    fun <T: BaseModel>resolveCorruptedItem(item: Item<T>, firebaseItem: T?, realm: Realm) =
            firebaseHelper.copyToCorruptedSection(item)
                    .andThen(Observable.just(Any()))
                    .publish { sharedObs ->
                        Observable.merge(arrayListOf(
                                sharedObs.filter { firebaseItem == null }
                                        .flatMap { firebaseHelper.getItem(item).toObservable() },
                                sharedObs.filter { firebaseItem != null }
                                        .map { firebaseItem!! }
                        ))
                    }
                    .observeOn(schedulers.sync)
                    .map(ToGetItemResult(item))
                    .switchIfEmpty(EmptyGetItemResultSource(item))
                    .doOnNext(CorruptedItemLogger(item))
                    .flatMapCompletable {
                        // The placeholder emitted after the copy is published so both filters see
                        // it; since firebaseItem is fixed, only one branch passes: either the
                        // remote item is fetched or the given one is used. An empty fetch is
                        // replaced by EmptyGetItemResultSource, so this step still runs, and the
                        // deferred local step follows once it completes.
                        when {
                            // A result holding a remote object leads to deleting it remotely; an
                            // empty result just completes.
                            !it.isNull() -> {
                                val firebaseItem = it.item!!
                                // A remote object without an id takes the local Item's id, so the
                                // deleted object carries the same id as the local record.
                                if (firebaseItem.id == null) firebaseItem.id = item.id
                                firebaseHelper.delete(firebaseItem).doOnComplete { Timber.e("resolveCorruptedItem delete firebase ${item.clazz.simpleName} completed id: ${item.id}") }
                            }
                            else -> Completable.complete().doOnComplete { Timber.e("resolveCorruptedItem firebase ${item.clazz.simpleName} is null, just complete, id: ${item.id}") }
                        }
                    }
                    .andThenDefer(DeleteCorruptedItemAction(this@RepositoryHelper, realm, item))

    /**
     * Compares the local item with the remote one and writes the newer version to the other side.
     */
    fun <T: BaseModel>syncLocalItem(item: Item<T>) =
            firebaseHelper.getItem(item)
                    .observeOn(schedulers.ios)
                    .toOptionalSingle()
                    .flatMapCompletable {
                        // The Realm work runs in an action on subscription, after observeOn has
                        // moved onto the ios scheduler, so the blocking calls below run on that
                        // thread.
                        CompletableFromAction(Action {
                            // A missing remote item arrives as an empty optional and becomes null
                            // here.
                            val remoteFromOptional = it.toNullable()
                            // A fresh Realm is opened on each run; it is closed at the end of the
                            // action.
                            val realm = newRealm
                            // A missing local item yields null, and then nothing is synced.
                            val localItem = getRealmItem(item, realm).blockingGet()
                            if (localItem != null){
                                // shouldUpdateIn compares the local item with the remote one,
                                // which may be null, and picks the side to write.
                                val resolve = shouldUpdateIn(localItem, remoteFromOptional)
                                when (resolve) {
                                    // The remote copy is newer: it is turned into a Realm object
                                    // and saved locally, marked as changed.
                                    SyncResolution.REALM -> saveToLocal(toRealm(remoteFromOptional!!, realm), realm, true).blockingAwait()
                                    // The local copy is newer: it is converted and pushed to the
                                    // remote store.
                                    SyncResolution.FIREBASE -> saveToRemote(convert(localItem)).blockingAwait()
                                    SyncResolution.NONE -> Timber.e("No need to sync $item")
                                    // The sync fails with this error; the Realm is closed first,
                                    // since the close below is then not reached.
                                    SyncResolution.CORRUPTED -> { realm.close(); throw UnsupportedOperationException("Data is corrupted $item") }
                                    // shouldUpdateIn never answers DELETE for an existing local item.
                                    SyncResolution.DELETE -> {}
                                }
                            }
                            // Closes the Realm opened above on every path that reaches this point.
                            realm.close()
                        })
                    }

    /**
     * Both lookups run on the same Realm; if either item is missing, the zip ends with that
     * lookup's outcome and no pair is emitted.
     */
    fun <T: BaseModel, N: BaseModel>getCoupleItems(first: Item<T>, second: Item<N>, realm: Realm) =
            Single.zip<T, N, Pair<T, N>>(
                    getRealmItemOrError(first, realm),
                    getRealmItemOrError(second, realm),
                    BiFunction { firstItem, secondItem -> firstItem to secondItem }
            )

    /**
     * Turns the Maybe from getRealmItem into a Single, with a missing item handled by
     * toSingleOrError.
     */
    fun <T: BaseModel>getRealmItemOrError(item: Item<T>, realm: Realm) =
            getRealmItem(item, realm).toSingleOrError(item)

    fun <T: BaseModel>getRealmItem(item: Item<T>, realm: Realm) =
            realmHelper.getItem(realm, item)

    /**
     * An empty lookup is switched to ItemNotFoundSource before toSingle, so a missing item's
     * result comes from that source.
     */
    private fun<T: BaseModel> Maybe<T>.toSingleOrError(item: Item<T>) =
            this.switchIfEmpty(ItemNotFoundSource(item)).toSingle()

    /**
     * The callback is cast to take BaseModel and returns the Completable to run once the item has
     * been read; the transaction starts only on subscription.
     */
    fun <T: BaseModel>doAfterGetItemAndPrepareTransaction(
            item: Item<T>,
            realm: Realm?,
            completableReturn: (T) -> Completable
    ) = Completable.defer(AfterGetItemInRealmTransaction(realm, this, item, completableReturn as (BaseModel) -> Completable))
}
