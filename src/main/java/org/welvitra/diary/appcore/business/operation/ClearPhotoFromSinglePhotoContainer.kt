/*
 * Clears the photo reference from a container and then removes that photo, or marks it for later
 * removal, through DeletePhotoOrMarkAsOnDeleting. run reloads the container by id from the
 * repository picked by its model, so the instance passed in supplies only its id and model. The
 * cleared copy is saved before photo deletion starts.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.maybe.flatMapCompletable
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation

class ClearPhotoFromSinglePhotoContainer<T: PhotoContainer>(
        val container: T,
        val repositories: Repositories
): Operation {
    fun run(): Completable {
        val repository = repositories.forModel(container.model())
        // If the stored item is absent or has no photo, nothing is saved or deleted and the
        // Completable completes.
        return repository.getLocalItem(container.id).flatMapCompletable { hasPhoto ->
            (hasPhoto.photo)?.let { photo ->
                completableFromCoroutine { repository.save(hasPhoto.applyChangeCopy { this.photo = null }) }.andThen(DeletePhotoOrMarkAsOnDeleting(photo, repositories).run())
            } ?: completableOfEmpty()
        }
    }
}
