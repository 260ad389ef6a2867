/*
 * Links or unlinks a progress on a ProgressesContainer by wrapping both ids as Item values and
 * passing them, the optional Realm and a container-changing lambda to the repository helper.
 */
package org.welvitra.diary.data.repository

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.ProgressesContainer

interface ProgressesContainerRepository<T : ProgressesContainer> : Repository<T> {
    fun addProgress(containerId: String, progressId: String, realm: Realm?): Completable {
        return helper.doAddItemToContainer(containerId.toItem(), Item.progress(progressId), realm) { container, progress ->
            container.addRealmProgress(progress)
        }
    }

    /**
     * Mirrors addProgress with identical arguments; only the helper method and the container
     * operation in the lambda differ.
     */
    fun removeProgress(containerId: String, progressId: String, realm: Realm?): Completable {
        return helper.doRemoveItemFromContainer(containerId.toItem(), Item.progress(progressId), realm) { container, progress ->
            container.removeRealmProgress(progress)
        }
    }
}
