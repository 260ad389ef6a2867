/*
 * Drives the screen for a single diary entry. When the coordinator is built, it gets an entry id:
 * it either creates a new entry in the repository or takes the given id. It then subscribes to
 * that entry's local changes and turns each change into results and events for the base
 * coordinator. It can also ask for location permission to add a nearby place, and it can start
 * photo capture right away. Every repository override in the class hands its arguments unchanged
 * to the injected entryRepository, and each subscription is registered with disposeOnDestroy.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import java.util.concurrent.TimeUnit
import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.ToFinishView
import org.welvitra.diary.base.architecture.ToRenderContent
import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.ResolveCorruptedItemSpec
import org.welvitra.diary.data.repository.SingleItemResult
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository
import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Place
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.utils.extensionFunction.hasPhoto
import timber.log.Timber

class EntryCoordinator(val entryInfo: EntryInfo,
                       val entryRepository: EntryRepository,
                       val placeRepository: PlaceRepository,
                       val permissionHelper: PermissionHelper,
                       val preference: PreferenceInterface,

                       viewState: EntryViewState,
                       actionComposer: EntryActionComposer,
                       eventComposer: EntryEventComposer,
                       resultComposer: EntryResultComposer,
                       realm: Realm,
                       schedulers: Schedulers) : BaseCoordinator<EntryViewState, EntryEvent, EntryActionComposer,
        EntryEventComposer>(viewState, actionComposer, eventComposer, resultComposer, realm, schedulers), EntryRepository {


    init {
        Timber.e("entryPresenter init " + entryInfo)
        coordinateDataStreams()
        requestLocationForNewPlace()
        // publish shares the single EntryInfo between two branches whose filters are
        // complementary, so exactly one of them emits. The new branch emits the id of the created
        // entry; the existing branch emits entryId, whose !! throws if it is null.
        Observable.just(entryInfo)
                .publish { sharedObs ->
                    Observable.merge(listOf(sharedObs.filter { it.isNew }
                            .flatMap {
                                // A separate default Realm is opened just for creating the entry
                                // and is closed once creation ends, fails or is disposed.
                                val entryRealm = Realm.getDefaultInstance()
                                val newEntry = Entry(true, null)

                                // Text and title are copied only when newEntryInfo exists.
                                // Otherwise the new entry keeps whatever defaults its constructor
                                // gave it.
                                if (it.newEntryInfo != null) {
                                    newEntry.text = it.newEntryInfo!!.text
                                    newEntry.title = it.newEntryInfo!!.title
                                }
                                val newEntryInfo = it.newEntryInfo
                                // dateCreated is copied only when it is non-null, so a missing
                                // date leaves the entry's own creation date in place.
                                newEntryInfo?.dateCreated?.let {
                                    newEntry.dateCreated = it
                                }

                                // addNew yields an ItemId, which is reduced to its id string.
                                // doFinally closes entryRealm on success, on error and on
                                // disposal. flatMapObservable turns the Single into an Observable
                                // so it can be merged with the existing-entry branch.
                                entryRepository.addNew(newEntry, entryRealm).map { it.id }.doFinally { entryRealm.close() }.flatMapObservable {
                                    Observable.just(it)
                                }
                            },
                            sharedObs.filter { !it.isNew }.map { it.entryId!! })

                    )
                }.flatMap {
                    // The entry is watched through the coordinator's realm, not through
                    // entryRealm, which is already closed once creation ends.
                    getLocalItemAndNotifyDataChanges(it, realm)
                            .retryWhen {
                                // retryWhen wraps only this lookup, so a failed lookup does not
                                // create the entry again. Each error is delayed 200 ms on the main
                                // scheduler before the lookup is resubscribed, and take(3) stops
                                // the handler after three signals, so a failing lookup is retried
                                // at most three times.
                                it.delay(200, TimeUnit.MILLISECONDS, schedulers.main)
                                        .take(3)
                            }

                }
                .subscribe {
                    // Only GotIt, Updated and Deleted are handled; any other result is ignored.
                    when (it) {
                        is SingleItemResult.GotIt -> {
                            val entry = it.item

                            // GotEntry is fired before ToRenderContent, and event emission starts
                            // only after both. Any event fired after this point, such as a photo
                            // load, can therefore rely on the entry already being in the state.
                            fireResult(GotEntry(entry))
                            fireResult(ToRenderContent)
                            startEventEmission()

                            // One LoadPhotoEvent is fired for each local photo of the entry,
                            // whether or not that photo is synced.
                            if (entry.hasPhoto()) {
                                entry.photosLocal.forEach {
                                    Timber.e("photo: ${it.id} isSynced = ${it.isSync}")
                                    fireEvent(LoadPhotoEvent(it))
                                }
                            }

                            // Composing starts only when edit mode was requested and the screen
                            // was not opened by taking a photo. The photo-start case is handled by
                            // the separate TakePhotoEvent stream below.
                            if (entryInfo.startWithEditMode && !entryInfo.isStartByTakingPhoto) {
                                fireResult(ToStartComposing)
                            }

                            // Each item attached in advance becomes one event. Items stored at
                            // "places" load their Place synchronously from realm with blockingGet
                            // and wrap a primitive-field clone in an AddPlaceEvent. Every other
                            // item has its firebaseLocation mapped through DataModel to an
                            // EntriesContainer class. A null items list fires nothing.
                            entryInfo.newEntryInfo?.items?.map {
                                if (it.firebaseLocation == "places") {
                                    AddPlaceEvent(PlaceInfo.NearbyPlace(placeRepository.getLocalItem(it.id, realm).blockingGet().
                                            cloneWithPrimitiveFields() as Place, true, 0.0))
                                } else {
                                    AddItemEvent(DataModel.fromFirebaseLocation(it.firebaseLocation).clazz as Class<out EntriesContainer>, it.id)
                                }
                            }?.forEach {
                                fireEvent(it)
                            }

                            // let runs even when newEntryInfo is null, because only .photos is
                            // null-safe. The null and empty checks inside make sure a single
                            // AddPhotosEvent, carrying every URI wrapped as DevicePhoto.Uri, is
                            // fired only when there is at least one photo.
                            entryInfo.newEntryInfo?.photos.let {
                                if (it != null && it.isNotEmpty()) {
                                    fireEvent(AddPhotosEvent(it.map { DevicePhoto.Uri(it) }))
                                }
                            }
                        }

                        is SingleItemResult.Updated -> {
                            fireEvent(EntryChangedEvent())
                        }

                        is SingleItemResult.Deleted -> {
                            // A deletion finishes the view only for an entry that viewState marks
                            // as new; for other entries it is ignored here.
                            if (viewState.isNewEntry) fireResult(ToFinishView)
                        }


                    }
                }.let {
                    disposeOnDestroy(it)
                }

        // A separate stream fires TakePhotoEvent once during construction when the screen was
        // opened to take a photo. It does not wait for the entry to load.
        Observable.just(entryInfo)
                .filter {
                    it.isStartByTakingPhoto
                }.subscribe {
                    fireEvent(TakePhotoEvent())
                }.let {
                    disposeOnDestroy(it)
                }
    }



    /**
     * Does nothing unless the entry should find and add a place. The permission result is handled
     * in two steps: the guide check runs on every result, and only a successful result goes on to
     * request a place.
     */
    private fun requestLocationForNewPlace() {
        if (entryInfo.shouldFindAndAddPlace) {
            permissionHelper.requestLocation().toObservable()
                    .doOnNext {
                        // The guide is shown only while the preference flag is false. The flag is
                        // then set to true whatever the permission outcome was, so the guide
                        // appears at most once.
                        if (!preference.guideEditEntryDone) {
                            fireResult(ToGuideNewUser)
                        }
                        preference.guideEditEntryDone = true
                    }
                    .filter { it.success }
                    .subscribe {
                        // Fired only after location permission has been granted.
                        fireEvent(FindAndAddPlaceRequestEvent())
                    }.let { disposeOnDestroy(it) }
        }

    }

    /**
     * From here on, every override hands its call unchanged to entryRepository with the same
     * arguments. That lets the coordinator itself be used wherever an EntryRepository is expected.
     */
    override val clazz: Class<Entry>
        get() = entryRepository.clazz
    override val helper: RepositoryHelper
        get() = entryRepository.helper

    override fun queryDataAndChanges(itemsInfo: ItemsInfo, realm: Realm): Observable<DataUpdate> {
        return entryRepository.queryDataAndChanges(itemsInfo, realm)
    }

    override fun querySnapshot(itemsInfo: ItemsInfo, realm: Realm): Single<out List<Entry>> {
        return entryRepository.querySnapshot(itemsInfo, realm)
    }

    override fun query(itemsInfo: ItemsInfo, realm: Realm): Single<out List<Entry>> {
        return entryRepository.query(itemsInfo, realm)
    }

    override fun addNew(noIdItem: Entry, realm: Realm?): Single<ItemId> {
        return entryRepository.addNew(noIdItem, realm)
    }

    override fun saveItem(localItem: Entry, realm: Realm?, markAsItemChanged: Boolean): Completable {
        return entryRepository.saveItem(localItem, realm, markAsItemChanged)
    }

    override fun newItemWithTitle(title: String, realm: Realm?): Single<ItemId> {
        return entryRepository.newItemWithTitle(title, realm)
    }

    override fun delete(id: String, realm: Realm?): Completable {
        return entryRepository.delete(id, realm)
    }

    override fun getLocalItemAndNotifyDataChanges(id: String, realm: Realm): Observable<SingleItemResult<Entry>> {
        return entryRepository.getLocalItemAndNotifyDataChanges(id, realm)
    }

    override fun addProgress(containerId: String, progressId: String, realm: Realm?): Completable {
        return entryRepository.addProgress(containerId, progressId, realm)
    }

    override fun addPhoto(containerId: String, photoId: String, realm: Realm?): Completable {
        return entryRepository.addPhoto(containerId, photoId, realm)
    }

    override fun removePhoto(containerId: String, photoId: String, realm: Realm?): Completable {
        return entryRepository.removePhoto(containerId, photoId, realm)
    }

    override fun removeProgress(containerId: String, progressId: String, realm: Realm?): Completable {
        return entryRepository.removeProgress(containerId, progressId, realm)
    }

    /**
     * run makes entryRepository the receiver, and this@toItem is the String. This calls the
     * repository's own String.toItem instead of calling this override again.
     */
    override fun String.toItem(): Item<Entry> {
        return entryRepository.run { this@toItem.toItem() }
    }

    override fun resolveCorruptedItem(spec: ResolveCorruptedItemSpec<out Entry>): Completable {
        return entryRepository.resolveCorruptedItem(spec)
    }

    override fun saveRemoteItem(remoteItem: Entry): Completable {
        return entryRepository.saveRemoteItem(remoteItem)
    }

    override fun syncLocalItem(id: String): Completable {
        return entryRepository.syncLocalItem(id)
    }

    override fun getRemoteItem(id: String): Maybe<Entry> {
        return entryRepository.getRemoteItem(id)
    }

    override fun saveLocalItem(localItem: Entry, realm: Realm?, markAsItemChanged: Boolean): Completable {
        return entryRepository.saveLocalItem(localItem, realm, markAsItemChanged)
    }

    override fun markNeedCheckSyncFalse(id: String, realm: Realm): Completable {
        return entryRepository.markNeedCheckSyncFalse(id, realm)
    }

    override fun getLocalItem(id: String, realm: Realm): Maybe<Entry> {
        return entryRepository.getLocalItem(id, realm)
    }

    override fun updateLatLgn(id: String, latLgn: LatLng, realm: Realm?): Completable {
        return entryRepository.updateLatLgn(id, latLgn, realm)
    }

    override fun updateDateCreated(id: String, date: Long, realm: Realm?): Completable {
        return entryRepository.updateDateCreated(id, date, realm)
    }

    override fun setSwatch(id: String, swatch: Swatch?, realm: Realm?): Completable {
        return entryRepository.setSwatch(id, swatch, realm)
    }

    override fun setTitle(id: String, title: String, realm: Realm?): Completable {
        return entryRepository.setTitle(id, title, realm)
    }

    override fun updateTitleAndText(id: String, title: String, text: String, realm: Realm?): Completable {
        return entryRepository.updateTitleAndText(id, title, text, realm)
    }

    override fun updateText(id: String, text: String, realm: Realm?): Completable {
        return entryRepository.updateText(id, text, realm)
    }


    /**
     * A contract for switching the entry screen between view and edit modes. Switching to edit
     * mode needs the entry that will be edited.
     */
    interface ModeSwitcher {
        fun switchToViewMode()
        fun switchToEditMode(editingEntry: Entry)
    }
}
