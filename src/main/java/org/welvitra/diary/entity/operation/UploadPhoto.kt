/*
 * Re-uploads one photo and records the outcome in its sync state. It first stores the time of this
 * upload attempt. It then loads the local photo and goes on only if this device created it.
 * Success moves the photo to waiting for the drive event, and a missing local file marks it
 * failed. If the photo is missing or belongs to another device, the Completable finishes with the
 * state unchanged.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.reactivex.functions.Predicate
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoSpec
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.data.repository.photo.storage.ReuploadResult
import org.welvitra.diary.models.Photo
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.utils.extensionFunction.isFromThisDevice

class UploadPhoto(val photoId: String, val repository: PhotoRepository, val storage: PhotoStorage, val realm: Realm): Operation{
    fun run(): Completable = repository.updateLastTimeUploading(photoId, currentTime(), realm)
            .andThen(repository.getLocalItem(photoId, realm)
                    .filter(ThisDeviceFilter)
                    .flatMap { storage.reUpload(PhotoSpec(it)).toMaybe() }
                    .flatMapCompletable {
                        when (it) {
                            is ReuploadResult.Success -> repository.updateSyncState(photoId, Photo.SYNC_STATE_WAITING_FOR_DRIVE_EVENT, realm)
                            is ReuploadResult.NoLocalFile -> repository.updateSyncState(photoId, Photo.SYNC_STATE_FAIL_CAN_NOT_FIND_LOCAL_FILE, realm)
                        }
                    })

    private object ThisDeviceFilter: Predicate<Photo> {
        override fun test(t: Photo): Boolean = t.isFromThisDevice()
    }
}
