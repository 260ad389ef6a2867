/*
 * Uploads a photo's original file from local storage and, only after a Success result, uploads its
 * thumbnail and saves both drive ids on the stored photo. run checks its precondition, finds the
 * local file, uploads it, then chains the thumbnail upload and the save. The original upload
 * result is passed through to the caller.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.singleOf

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.deviceId
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.DriveId
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.appcore.extensionFunction.isFromThisDevice
import org.welvitra.diary.core.extensionFunction.thumbnailTitle
import org.welvitra.diary.core.operation.Operation

class UploadPhotoFromLocalStorage (
    val photo: Photo,
    val repositories: Repositories
) : Operation {

    fun run(): Single<UploadResult> {
        // Throws before any Single is built unless the photo belongs to this device or a usable
        // local file exists; the second check blocks the calling thread.
        require(
            photo.isFromThisDevice(DI.environment.deviceId)
                    || repositories.photoStorage.getUsableLocalFileBlocking(photo.title) != null
        )
        return repositories.photoStorage.getUsableLocalFile(photo.title)
            .asSingleOfNullable()
            .flatMap {localFile ->
                if (localFile == null) {
                    // A missing file is reported as an error result, not as a failed Single, so
                    // the retry below never repeats this case.
                    singleOf(UploadResult.Error.FileNotFound("UploadPhotoFromLocalStorage no original file, photo: $photo"))
                } else {
                    // retry(2) resubscribes to this whole chain, so an error in the upload, the
                    // thumbnail upload or the save restarts the original upload up to two more
                    // times.
                    repositories.photoStorage.upload(localFile)
                        .flatMap {
                            // On success, upload the thumbnail and store both drive ids on the local photo
                            val updateGroupCompletable = if (it is UploadResult.Success) {
                                uploadThumbnail().asSingleOfNullable().flatMapCompletable { thumbnailDriveId ->
                                    repositories.photos.getLocalItem(photo.id).flatMapCompletable { photo ->
                                        updateDriveIds(photo, it.driveId, thumbnailDriveId)
                                    }
                                }
                            } else completableOfEmpty()
                            // The Success result is emitted only after the drive ids have been
                            // saved.
                            updateGroupCompletable.asSingle(it)
                        }
                        .retry(2)
                }
            }
    }

    private fun updateDriveIds(photo: Photo, originalId: DriveId, thumbnailId: DriveId?): Completable {
        // A null thumbnail id leaves thumbnailDriveId null while sync is still set.
        return repositories.photos.save(photo.applyChangeCopy {
            driveId = originalId.driveId
            this.thumbnailDriveId = thumbnailId?.driveId
            sync = true
        })
    }

    /**
     * Completes empty if there is no usable thumbnail file or its upload result is not Success.
     */
    private fun uploadThumbnail(): Maybe<DriveId> {
        return repositories.photoStorage.getUsableLocalFile(photo.thumbnailTitle())
            .flatMap { file ->
                repositories.photoStorage.upload(file)
                    .filter { it is UploadResult.Success }
                    .map { (it as UploadResult.Success).driveId }
            }
    }

}
