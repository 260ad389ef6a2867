/*
 * Deletes one photo by loading its local record, deleting that record, and then asking photo
 * storage to delete its stored files by title, drive id and thumbnail drive id.
 */
package org.welvitra.diary.entity

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.data.repository.photo.storage.StoreDeleteSpec
import org.welvitra.diary.models.Photo

class DeletePhoto(val photoId: String,
                  val photoRepository: PhotoRepository,
                  val photoStorage: PhotoStorage,
                  val realm: Realm): Operation {

    fun run(): Completable {

        return photoRepository.getLocalItem(photoId, realm).flatMapCompletable {
            // Copying the primitive fields gives a detached object, so the title and drive ids
            // stay readable apart from the Realm record that the delete removes.
            val copyOfPhoto = it.cloneWithPrimitiveFields() as Photo
            photoRepository.delete(photoId, realm).andThen(photoStorage.deletePhoto(StoreDeleteSpec(copyOfPhoto.title, copyOfPhoto.driveId, copyOfPhoto.thumbnailDriveId)))
        }
    }

}
