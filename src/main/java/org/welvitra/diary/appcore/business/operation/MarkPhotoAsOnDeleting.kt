/*
 * Flags a locally stored photo as being deleted by loading it by id and saving it back with
 * onDeleting set to true.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.flatMapCompletable
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.appcore.extensionFunction.applyChange
import org.welvitra.diary.core.operation.Operation

class MarkPhotoAsOnDeleting(
        val photoId: String,
        val repositories: Repositories
) : Operation {

    fun run(): Completable {
        // If no local item exists for photoId, the Maybe completes empty and nothing is saved.
        return repositories.photos.getLocalItem(photoId)
                .flatMapCompletable {
                    repositories.photos.save(it.applyChange {
                        onDeleting = true
                    })
                }
    }
}
