/*
 * Deletes a photo from remote storage and then from the local repository when the environment
 * reports internet access. Otherwise it marks the photo through MarkPhotoAsOnDeleting so it can be
 * removed later.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfError
import com.badoo.reaktive.completable.onErrorResumeNext
import com.badoo.reaktive.maybe.flatMapCompletable
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.StoreDeleteSpec
import org.welvitra.diary.core.operation.Operation
import java.io.IOException

class DeletePhotoOrMarkAsOnDeleting(
        val photoId: String,
        val repositories: Repositories
): Operation {
    fun run(): Completable {
        // A photo id that is not stored locally completes without any action.
        return repositories.photos.getLocalItem(photoId).flatMapCompletable { photo ->
            if (DI.environment.hasInternet) {
                // Removal passes the title and both drive ids, for the image and its thumbnail.
                // The local record is deleted only after the remote delete completes.
                repositories.photoStorage.deletePhoto(StoreDeleteSpec(photo.title, photo.driveId, photo.thumbnailDriveId))
                        .andThen(repositories.photos.delete(photoId))
                        .onErrorResumeNext { error ->
                            // Network failures fall back to marking the photo for later deletion
                            if (error is IOException) {
                                MarkPhotoAsOnDeleting(photoId, repositories).run()
                            } else {
                                // Errors other than IOException propagate unchanged to the caller.
                                completableOfError(error)
                            }
                        }
            } else {
                MarkPhotoAsOnDeleting(photoId, repositories).run()
            }
        }
    }
}
