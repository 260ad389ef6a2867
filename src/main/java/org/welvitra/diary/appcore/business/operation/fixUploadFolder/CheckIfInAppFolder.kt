/*
 * Reports whether a synced photo's file sits in the given app folder by looking up the folder id
 * for its drive id and comparing it with appFolderId.
 */
package org.welvitra.diary.appcore.business.operation.fixUploadFolder

import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.loge

class CheckIfInAppFolder(
    val syncedPhoto: Photo,
    val appFolderId: String,
    val photoStorage: PhotoStorage
) : Operation {
    fun run(): Single<Boolean> {
        // A photo with no drive id counts as not in the folder, and lookup errors below also
        // become false instead of an error.
        val driveId = syncedPhoto.driveId ?: return Single.just(false)
        return photoStorage.getPhotoFolderId(driveId)
            .doOnSuccess { folderId ->
                loge { "CheckIfInAppFolder run: folderId for ${syncedPhoto.id} is $folderId" }
            }
            .map { folderId -> folderId == appFolderId}
            .onErrorReturn { false }
    }
}
