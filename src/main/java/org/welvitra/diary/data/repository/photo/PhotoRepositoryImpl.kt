/*
 * Applies field changes to Photo records through the shared RepositoryHelper and passes queries
 * for unsynced photos to PhotoRealmRepositoryImpl. Each update converts the id with toItem and
 * gives the helper a lambda that changes the Photo. Most updates go through
 * doUpdateRealmThenSaveToRemote, while the upload time uses doUpdateSingleField.
 */
package org.welvitra.diary.data.repository.photo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.models.Photo

class PhotoRepositoryImpl(
        override val helper: RepositoryHelper,
        val realmRepository: PhotoRealmRepositoryImpl
) : PhotoRepository {
    override fun updateDriveIdAndMarkAsFileSynced(photoId: String, driveId: String, realm: Realm?): Completable {
        // driveId and isSync are set in the same lambda, so one helper call records both.
        return helper.doUpdateRealmThenSaveToRemote(photoId.toItem(), realm, {
            it.driveId = driveId
            it.isSync = true
        })
    }

    override fun updateThumbnailDriveId(photoId: String, thumbnailDriveId: String, realm: Realm?): Completable = helper.doUpdateRealmThenSaveToRemote(photoId.toItem(), realm, {
        it.thumbnailDriveId = thumbnailDriveId
    })

    override fun updateSyncState(id: String, state: Int, realm: Realm?, markAsNotSynced: Boolean): Completable {
        return helper.doUpdateRealmThenSaveToRemote(id.toItem(), realm, {
            it.syncState = state
            // isSync is cleared only when markAsNotSynced is true; otherwise the existing flag is
            // kept.
            if (markAsNotSynced) it.isSync = false
        })
    }

    override fun updateLastTimeUploading(id: String, time: Long, realm: Realm?): Completable {
        // The field name string and the lambda both target lastTimeTryUploading, so renaming that
        // property means changing both.
        return helper.doUpdateSingleField(id.toItem(), realm, "lastTimeTryUploading", time, { it.lastTimeTryUploading = time})
    }

    override val clazz = Photo::class.java

    override fun getNotSyncedPhotos(realm: Realm): Single<NotSyncPhotosResult> = realmRepository.getNotSyncedPhotos(realm)

    override fun getNotSyncedPhotosAndObserveDataChange(realm: Realm): Observable<PhotosDataUpdate> {
        return realmRepository.getNotSyncedPhotosAndObserveDataChange(realm)
    }
}
