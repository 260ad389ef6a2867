/*
 * Runs two-way sync between the local Realm database and Firebase, either for the latest
 * operations only or for all user data, and reports progress through a status relay. Both entry
 * points fetch SyncData from Firebase and give the same emission to one pipeline per DataModel.
 * Each pipeline first applies remote items for its type and then checks local items. After all
 * types finish, photos and follow-up data are synced. The status goes from Syncing to Synced on
 * completion or to Idle on disposal, and readers see it through syncStatus and isOnSync.
 */
package org.welvitra.diary.data.sync

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.realm.Realm
import org.welvitra.diary.android.EventBus
import org.welvitra.diary.android.Connectivity
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.android.SyncAllFinished
import org.welvitra.diary.android.SyncLatestFinished
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.business.user.UserDAO
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.Firebase
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.converter.ToFirebaseConverterInterface
import org.welvitra.diary.data.repository.converter.ToRealmConverterInterface
import org.welvitra.diary.data.repository.entry.SyncFromFirebaseInfosSpec
import org.welvitra.diary.data.repository.entry.SyncItemsNeedCheckSyncSpec
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.operation.EntryPlaceToPlacesConverter
import org.welvitra.diary.entity.operation.PhotosSync
import org.welvitra.diary.entity.operation.SyncUserInfo
import org.welvitra.diary.entity.operation.UpdateLatestSyncData
import org.welvitra.diary.models.Activity
import org.welvitra.diary.models.Category
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Person
import org.welvitra.diary.models.Photo
import org.welvitra.diary.models.Place
import org.welvitra.diary.models.Progress
import org.welvitra.diary.models.Reminder
import org.welvitra.diary.models.Tag
import org.welvitra.diary.models.Template
import org.welvitra.diary.models.Todo
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.andThenDefer
import org.welvitra.diary.appcore.extensionFunction.currentThreadName
import org.welvitra.diary.utils.extensionFunction.getNewRealm

/**
 * Keeps no sync state except the status relay; each sync builds fresh DataModelSync, PhotosSync
 * and other helper objects from the injected repositories and converters.
 */
class Sync(
        private val repositories: Repositories, private val entryRepository: EntryRepository, private val photoStorage: PhotoStorage,
        private val firebase: Firebase, private val toRealmConverter: ToRealmConverterInterface, private val toFirebaseConverter: ToFirebaseConverterInterface,
        private val connectivity: Connectivity, private val preference: PreferenceInterface, private val userDAO: UserDAO
) {

    /**
     * This method will sync latest items, then photos, and then update the latest sync data
     * @return a Completable, any error will go to OnError
     */
    fun syncLatestItems(realm: Realm, syncScheduler: Scheduler): Completable {
        CrashReporter.log("syncLatestItems sync")
        // Because of the defer, the Firebase request and the helpers below are created per
        // subscription, not when this method is called, so resubscribing starts a new sync.
        return Completable.defer {
            // Each fetched SyncData goes to every per-type pipeline through publish, which
            // connects only after merge has subscribed to all of them; toList then waits until
            // every type has finished before photo sync starts.
            firebase.getLatestOperations()
                    .observeOn(syncScheduler)
                    .toObservable()
                    .flatMapCompletable { syncLatestSyncData ->
                        Observable.just(syncLatestSyncData)
                                .publish { sharedObs ->
                                    Observable.merge(syncForTypes(sharedObs, realm, syncScheduler))
                                }
                                .toList()
                                .doOnSuccess {
                                    // it holds one SyncResult per DataModel, in completion order
                                    // rather than DataModel.all order, since merge interleaves the
                                    // pipelines.
                                    CrashReporter.log("SyncLatestItems sync database success $it")
                                }
                                .flatMapCompletable {
                                    // Photo sync starts only after every database type, including
                                    // the photo records, has been synced.
                                    PhotosSync(repositories.photos, photoStorage, connectivity).sync(realm)
                                }
                                .observeOn(syncScheduler)
                                .andThenDefer {
                                    // Deferred, so UpdateLatestSyncData is built and run only
                                    // after photo sync succeeds, and an error in any earlier step
                                    // skips it; by contrast, convert() below is called as soon as
                                    // the flatMapCompletable lambda runs, though its Completable
                                    // is subscribed only after this one.
                                    UpdateLatestSyncData(userDAO, syncLatestSyncData, realm, firebase).updateAfterSyncLatestDone()
                                }
                                .andThen(
                                        EntryPlaceToPlacesConverter(preference, realm, firebase).convert()
                                )
                                .doOnComplete {
                                    CrashReporter.log("SyncLatestItems sync photo complete")
                                    // Synced is set only after the whole chain, including place
                                    // conversion, completes; an error skips both this status and
                                    // the event.
                                    syncStatusRelay.accept(SyncStatus.Synced)
                                    EventBus.fire(SyncLatestFinished)
                                }
                                .doOnDispose {
                                    // Disposing before completion resets the status to Idle.
                                    syncStatusRelay.accept(SyncStatus.Idle)
                                }

                    }
        }
                .doOnSubscribe {
                    // Attached to the outer deferred Completable, so Syncing(LATEST) is published
                    // before the Firebase request starts.
                    syncStatusRelay.accept(SyncStatus.Syncing(SyncType.LATEST))
                }
    }

    /**
     * This method will sync all type of item, then photos and user info
     * @return a Completable, any error will go to OnError
     */
    fun syncAll(realm: Realm, syncScheduler: Scheduler): Completable {
        CrashReporter.log("syncAll start on thread: ${currentThreadName()}")
        return Completable.defer {
            // Here Syncing(All) is set when the Firebase request itself is subscribed.
            firebase.getAllUserData()
                    .doOnSubscribe { syncStatusRelay.accept(SyncStatus.Syncing(SyncType.All)) }
                    .observeOn(syncScheduler)
                    .doOnSuccess { databaseData ->
                        CrashReporter.log("syncAll got syncInfo ")
                        // userDataSnapshot is asserted non-null; a null snapshot throws here and
                        // ends the sync with an error before any type is synced.
                        val new = Firebase.checkIfNewUser(databaseData.userDataSnapshot!!)
                        // DataEmpty marks a new user but does not stop the sync; on success the
                        // status later becomes Synced.
                        if (new) syncStatusRelay.accept(SyncStatus.DataEmpty)
                    }
                    .toObservable()
                    .flatMapCompletable { databaseData ->
                        Completable.defer {
                            // A Realm opened here is also closed by this block; a caller-supplied
                            // Realm is left open.
                            val currentRealm = realm ?: getNewRealm()
                            // If the caller already has a transaction open, this block neither
                            // begins nor ends it, so all per-type writes join the caller's
                            // transaction.
                            val isOuterTransaction = currentRealm.isInTransaction
                            if (!isOuterTransaction) {
                                currentRealm.beginTransaction()
                            }
                            // unsubscribeOn at the end of this chain makes the doOnDispose cleanup
                            // run on syncScheduler; a Realm instance may only be used on the
                            // thread that opened it.
                            Observable.just(databaseData)
                                    .publish {
                                        // Every per-type pipeline writes inside the single
                                        // transaction opened above, so their changes are committed
                                        // together.
                                        Observable.merge(syncForTypes(it, realm, syncScheduler))
                                    }
                                    .ignoreElements()
                                    .doOnTerminate {
                                        // doOnTerminate runs on both completion and error, so a
                                        // transaction begun here is committed in either case.
                                        if (!isOuterTransaction) {
                                            currentRealm.commitTransaction()
                                        }
                                        if (realm == null) {
                                            currentRealm.close()
                                        }
                                    }
                                    .doOnDispose {
                                        // Disposal rolls back a transaction begun here if it is
                                        // still open; the isInTransaction check skips the cancel
                                        // when none is open.
                                        if (!isOuterTransaction && currentRealm.isInTransaction) {
                                            currentRealm.cancelTransaction()
                                        }
                                        if (realm == null) {
                                            currentRealm.close()
                                        }
                                    }
                                    .unsubscribeOn(syncScheduler)
                        }
                    }
                    .andThen(PhotosSync(repositories.photos, photoStorage, connectivity).sync(realm))
                    .andThen(SyncUserInfo(userDAO, preference, realm, syncScheduler).sync())
                    .observeOn(syncScheduler)
                    .doOnComplete {
                        // Reached only after photo sync and SyncUserInfo succeed; both helpers are
                        // constructed when the deferred block runs, before any type is synced.
                        CrashReporter.log("syncALl success")
                        syncStatusRelay.accept(SyncStatus.Synced)
                        EventBus.fire(SyncAllFinished)
                    }
                    .doOnDispose {
                        // Cancelling a full sync midway leaves the status Idle rather than
                        // Syncing.
                        syncStatusRelay.accept(SyncStatus.Idle)
                    }
        }
    }

    /**
     * False before the first sync, since the relay starts without a value; otherwise it defers to
     * the current status's own isOnSync().
     */
    val isOnSync: Boolean
        get() = syncStatusRelay.value != null && syncStatusRelay.value!!.isOnSync()

    /**
     * Returns the relay itself, but first replaces a Synced status with Idle; for example, after
     * syncAll completes, the next call here makes both new and existing subscribers receive Idle.
     */
    val syncStatus: Observable<SyncStatus>
        get() = syncStatusRelay.also {
            if (syncStatusRelay.hasValue() && syncStatusRelay.value is SyncStatus.Synced) syncStatusRelay.accept(SyncStatus.Idle)
        }

    /**
     * Created without an initial value; it replays the latest status to each new subscriber.
     */
    private val syncStatusRelay = BehaviorRelay.create<SyncStatus>()

    /**
     * Calls [syncDataModel] for each type of data
     * @param observable need be published, if not any [Observable] use more than ones in this method, it will be call mustiple times! because the Observable just come from firebase
     * @return a List of Observable, each emit after we done sync for each type of data
     */
    private fun syncForTypes(observable: Observable<out SyncData>, realm: Realm, scheduler: Scheduler): List<Observable<SyncResult>> {
        // Each returned Observable subscribes to the same source on its own, which is why the
        // source must already be shared.
        return DataModel.all.map { syncDataModel(it.clazz, observable, it, realm, scheduler) }
    }

    /**
     * make and execute sync process for specific type
     * @param observable need be published, if not any [Observable] use more than ones in this method, it will be call mustiple times! because the Observable just come from [syncForTypes] where the Observable is just come from firebase
     */
    private fun <T : BaseModel> syncDataModel(modelClass: Class<T>, observable: Observable<out SyncData>, model: DataModel, realm: Realm, scheduler: Scheduler): Observable<SyncResult> {
        // With no else branch, this when compiles only while it lists every DataModel case, so a
        // new DataModel needs a branch here; the cast to DataModelSync<T> is unchecked and relies
        // on modelClass matching model.
        val sync: DataModelSync<T> = when (model) {
            // Entries use the separately injected entryRepository; every other type comes from
            // repositories.
            EntryDataModel -> DataModelSync(entryRepository, Entry::class.java, toRealmConverter, toFirebaseConverter)
            ProgressDataModel -> DataModelSync(repositories.progresses, Progress::class.java, toRealmConverter, toFirebaseConverter)
            ActivityDataModel -> DataModelSync(repositories.activities, Activity::class.java, toRealmConverter, toFirebaseConverter)
            TagDataModel -> DataModelSync(repositories.tags, Tag::class.java, toRealmConverter, toFirebaseConverter)
            CategoryDataModel -> DataModelSync(repositories.categories, Category::class.java, toRealmConverter, toFirebaseConverter)
            PersonDataModel -> DataModelSync(repositories.people, Person::class.java, toRealmConverter, toFirebaseConverter)
            PlaceDataModel -> DataModelSync(repositories.places, Place::class.java, toRealmConverter, toFirebaseConverter)
            PhotoDataModel -> DataModelSync(repositories.photos, Photo::class.java, toRealmConverter, toFirebaseConverter)
            TodoDataModel -> DataModelSync(repositories.todos, Todo::class.java, toRealmConverter, toFirebaseConverter)
            TodoSectionDataModel -> DataModelSync(repositories.todoSections, TodoSection::class.java, toRealmConverter, toFirebaseConverter)
            ReminderDataModel -> DataModelSync(repositories.reminders, Reminder::class.java, toRealmConverter, toFirebaseConverter)
            TemplateDataModel -> DataModelSync(repositories.templates, Template::class.java, toRealmConverter, toFirebaseConverter)
        } as DataModelSync<T>
        // For each SyncData, this model's remote items are applied first and the SyncData is then
        // passed on unchanged, so the second step checks local items against the full data; the
        // emitted value is the second step's result.
        return observable
                .doOnNext { CrashReporter.log("SyncForType: start, type = ${model.clazz.simpleName}") }
                .flatMapSingle { syncData -> sync.syncFromFirebaseItemSyncInfos(SyncFromFirebaseInfosSpec(syncData.syncDataItemsForModel(model), realm), scheduler)
                        .doOnSuccess { result -> CrashReporter.log("syncForType syncFromFirebaseSyncInfos completed, ${model.clazz.simpleName} result: $result") }
                        .map { syncData }
                }
                .flatMap { syncData ->
                    sync.findNeedCheckSyncItemsAndSync(SyncItemsNeedCheckSyncSpec(syncData, realm), scheduler)
                            .doOnSuccess { result ->
                                CrashReporter.log("syncForType findNeedCheckSyncItemsAndSync success, ${model.clazz.simpleName} result: $result")
                            }
                            .toObservable()
                }
                .doOnNext { result -> CrashReporter.log("Sync ${model.clazz.simpleName} ok, result: $result") }
    }
}
