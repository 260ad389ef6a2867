/*
 * Groups photos whose isSync flag is false into four Realm result sets by syncState, then offers
 * them once as a Single, or as an Observable that first delivers three of the sets as GotData and
 * afterwards emits Updated on every change to them. Subscribe on the thread that owns the passed
 * Realm, since Realm results are bound to that thread.
 */
package org.welvitra.diary.data.repository.photo

import io.reactivex.Observable
import io.reactivex.Single
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmResults
import org.welvitra.diary.models.Photo

class PhotoRealmRepositoryImpl {

    fun getNotSyncedPhotos(realm: Realm): Single<NotSyncPhotosResult>
            = Single.fromCallable {
        val notSyncedPhotos = realm.where(Photo::class.java).equalTo("isSync", false).findAll()
        // Each bucket is queried from notSyncedPhotos, so it keeps the isSync == false filter.
        val waitingForWifi = notSyncedPhotos.where().equalTo("syncState", 1).findAll()
        val waitingForDrive = notSyncedPhotos.where().equalTo("syncState", 2).findAll()
        val failToUpload = notSyncedPhotos.where().equalTo("syncState", 4).findAll()
        // This is the catch-all for every other state; for example, an unsynced photo with
        // syncState 0 or 3 lands here.
        val failToSync = notSyncedPhotos.where()
                .notEqualTo("syncState", 1)
                .notEqualTo("syncState", 2)
                .notEqualTo("syncState", 4)
                .findAll()
        return@fromCallable NotSyncPhotosResult(waitingForWifi, waitingForDrive, failToUpload, failToSync)
    }

    /**
     * Only the first three components are destructured, so the catch-all set is neither emitted
     * nor watched.
     */
    fun getNotSyncedPhotosAndObserveDataChange(realm: Realm): Observable<PhotosDataUpdate>
            = getNotSyncedPhotos(realm).flatMapObservable { (waitingForWifi, waitingForDrive, failToUpload) ->
        return@flatMapObservable Observable.create<PhotosDataUpdate> { emitter ->
            //set up listener for later updating
            val changeListener = OrderedRealmCollectionChangeListener<RealmResults<Photo>>{_, _ ->
                emitter.onNext(PhotosDataUpdate.Updated())
            }
            (waitingForWifi as RealmResults<Photo>).addChangeListener(changeListener)
            (waitingForDrive as RealmResults<Photo>).addChangeListener(changeListener)
            (failToUpload as RealmResults<Photo>).addChangeListener(changeListener)
            //remove listener when done
            emitter.setCancellable {
                waitingForWifi.removeChangeListener(changeListener)
                waitingForDrive.removeChangeListener(changeListener)
                failToUpload.removeChangeListener(changeListener)
            }
        }.startWith(PhotosDataUpdate.GotData(waitingForWifi, waitingForDrive, failToUpload))
    }
}
