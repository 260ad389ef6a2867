/*
 * Persists the given photo with fixedUploadFolder set to true, as a Completable that runs the
 * repository save inside a coroutine.
 */
package org.welvitra.diary.appcore.business.operation.fixUploadFolder

import com.badoo.reaktive.completable.Completable

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.repository.PhotoRepository
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.operation.Operation
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine

class MarkAsFixedFolderBug (
    val photo: Photo,
    val photoRepository: PhotoRepository
        ): Operation {
    fun run(): Completable {
        // Nothing is saved until the Completable is subscribed, and each subscription runs the
        // save again.
        return completableFromCoroutine { photoRepository.save(photo.applyChangeCopy { fixedUploadFolder = true }) }
    }
}
