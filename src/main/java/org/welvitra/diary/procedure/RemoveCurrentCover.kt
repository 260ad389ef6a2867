/*
 * Removes the cover of an object that has one. It loads the object, deletes the first photo in its
 * photo list through DeletePhoto, and then sets the object's swatch to null. When the object has
 * no photos, nothing changes and the Completable completes at once.
 */
package org.welvitra.diary.procedure

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.HasCoverRepository
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.DeletePhoto
import org.welvitra.diary.screen.base.HasCover

class RemoveCurrentCover(val hasCoverId: String,
                         val hasCoverRepository: HasCoverRepository<out HasCover>,
                         val photoRepository: PhotoRepository,
                         val photoStorage: PhotoStorage,
                         val realm: Realm
) : Operation {

    fun run(): Completable{
        return hasCoverRepository.getLocalItem(hasCoverId, realm)
                .flatMapCompletable { hasCover ->
                    val currentCover = hasCover.photosLocal.firstOrNull()
                    if (currentCover != null) {
                        DeletePhoto(
                                currentCover.id,
                                photoRepository,
                                photoStorage,
                                realm
                        ).run().andThen(
                                hasCoverRepository.setSwatch(
                                        hasCoverId,
                                        null,
                                        realm
                                )
                        )
                    }else{
                        Completable.complete()
                    }
                }
    }
}
