/*
 * Links or unlinks a photo on a PhotosContainer by wrapping both ids as Item values and passing
 * them, the optional Realm and a lambda that performs the container change to the repository
 * helper.
 */
package org.welvitra.diary.data.repository

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.PhotosContainer

interface PhotosContainerRepository<T : PhotosContainer> : Repository<T> {
    fun addPhoto(containerId: String, photoId: String, realm: Realm?): Completable {
        return helper.doAddItemToContainer(containerId.toItem(), Item.photo(photoId), realm) { container, photo ->
            container.addRealmPhoto(photo)
        }
    }

    /**
     * Mirrors addPhoto with identical arguments; only the helper method and the container
     * operation in the lambda differ.
     */
    fun removePhoto(containerId: String, photoId: String, realm: Realm?): Completable {
        return helper.doRemoveItemFromContainer(containerId.toItem(), Item.photo(photoId), realm) { container, photo ->
            container.removeRealmPhoto(photo)
        }
    }
}
