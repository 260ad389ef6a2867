/*
 * Replaces the photo of a single-photo container. Every photo currently linked to it is deleted
 * through DeletePhoto. Only after all those deletions complete is the new photo added with
 * AddNewPhotoOperation. The result is the new photo's id wrapped in ItemId.
 */
package org.welvitra.diary.procedure

import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.PhotosContainerRepository
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.AddNewPhotoOperation
import org.welvitra.diary.entity.DeletePhoto
import org.welvitra.diary.screen.base.SinglePhotoContainer
import org.welvitra.diary.utils.extensionFunction.toIterableObservable

class SetPhotoOperation(val photoInfo: PhotoInfo,
                        val container: Item<out SinglePhotoContainer>,
                        val photoRepository: PhotoRepository,
                        val containerRepository: PhotosContainerRepository<out SinglePhotoContainer>,
                        val photoStorage: PhotoStorage,
                        val realm: Realm) : Operation {

    /**
     * If the container has no photos, the delete step completes at once and the add still runs. If
     * any delete fails, the add is skipped and the Single emits that error. On success, the
     * photoId returned by AddNewPhotoOperation becomes the emitted ItemId.
     */
    fun execute(): Single<ItemId>{
        return containerRepository.getLocalItem(container.id, realm)
                .flatMapCompletable { singlePhotoContainer ->
                    singlePhotoContainer.photosLocal.createSnapshot().toIterableObservable()
                            .flatMapCompletable { photo ->
                                DeletePhoto(photo.id, photoRepository, photoStorage, realm).run()
                            }
                }.andThen(
                        AddNewPhotoOperation(photoInfo, container, photoRepository, containerRepository, photoStorage, realm)
                                .run()
                ).map { ItemId(it.photoId) }
    }

}
