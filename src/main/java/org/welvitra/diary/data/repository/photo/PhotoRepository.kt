/*
 * Declares photo persistence on top of the swatch and entries-container repositories. The writes
 * for Drive ids, sync state and upload time return Completable, while the unsynced-photo queries
 * mirror the Single and Observable signatures of PhotoRealmRepositoryImpl.
 */
package org.welvitra.diary.data.repository.photo

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.data.repository.HasSwatchesRepository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.models.Photo
import io.reactivex.Observable

interface PhotoRepository : HasSwatchesRepository<Photo>, EntriesContainerRepository<Photo> {

    fun updateDriveIdAndMarkAsFileSynced(photoId: String, driveId: String, realm: Realm?): Completable

    fun updateThumbnailDriveId(photoId: String, thumbnailDriveId: String, realm: Realm?): Completable

    /**
     * Callers that omit markAsNotSynced pass false.
     */
    fun updateSyncState(id: String, state: Int, realm: Realm?, markAsNotSynced: Boolean = false): Completable

    fun getNotSyncedPhotos(realm: Realm): Single<NotSyncPhotosResult>

    fun getNotSyncedPhotosAndObserveDataChange(realm: Realm): Observable<PhotosDataUpdate>

    fun updateLastTimeUploading(id: String, time: Long, realm: Realm?): Completable
}
