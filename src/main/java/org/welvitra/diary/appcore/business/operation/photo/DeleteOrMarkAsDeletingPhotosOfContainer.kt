/*
 * Loads the photo entities belonging to the given container, flattens the returned list into a
 * stream and runs DeletePhotoOrMarkAsOnDeleting for each photo id; the returned Completable
 * completes once every per-photo operation has completed and errors if any of them fails.
 */
package org.welvitra.diary.appcore.business.operation.photo

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.flatMapObservable

import org.welvitra.diary.appcore.business.operation.DeletePhotoOrMarkAsOnDeleting
import org.welvitra.diary.core.operation.photo.GetPhotoEntitiesForContainer
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class DeleteOrMarkAsDeletingPhotosOfContainer(val container: HasPhoto, val repositories: Repositories): Operation {
    fun run(): Completable {
        // An empty photo list completes straight away without any deletion.
        return GetPhotoEntitiesForContainer(container, repositories).run().flatMapObservable { it.toIterableObservable() }
                .flatMapCompletable { DeletePhotoOrMarkAsOnDeleting(it.id, repositories).run() }
    }
}
