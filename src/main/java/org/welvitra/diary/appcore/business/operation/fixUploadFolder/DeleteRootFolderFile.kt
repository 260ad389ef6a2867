/*
 * Deletes a photo's remote copy by handing its title, drive id and thumbnail drive id to the photo
 * storage as one delete spec. The storage's Completable is returned as the result.
 */
package org.welvitra.diary.appcore.business.operation.fixUploadFolder

import com.badoo.reaktive.completable.Completable
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.StoreDeleteSpec
import org.welvitra.diary.core.operation.Operation

class DeleteRootFolderFile(
    val photo: Photo,
    val photoStorage: PhotoStorage
) : Operation {

    fun run(): Completable {
        return photoStorage.deleteRemotePhoto(
            StoreDeleteSpec(
                photo.title,
                photo.driveId,
                photo.thumbnailDriveId
            )
        )
    }
}
