/*
 * Loads the photos to show for one container item, optionally narrowed to a group id. getPhotos
 * blocks the calling thread on every repository call, so it must not run where blocking is not
 * allowed.
 */
package org.welvitra.diary.screen.photosViewer

import com.badoo.reaktive.single.blockingGet
import org.welvitra.diary.appcore.business.operation.GetUIPhotosForContainerOperation
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.utils.extensionFunction.injector
import org.welvitra.diary.utils.extensionFunction.repositories

class PhotoViewerModel(
        internal val container: Item<HasPhoto>,
        val groupId: Int?) {
    fun clear() {

    }

    fun getPhotos(): List<Photo> {
        // When the container's entity is found, the photos come from the operation; otherwise the
        // photo repository is queried directly by the item reference.
        val entry = repositories.forModel(container.model).getBlocking(container.id) as HasPhoto?
        return if (entry != null) {
            val uiPhotos = GetUIPhotosForContainerOperation(entry, groupId, repositories).run().blockingGet()
            uiPhotos.map { it.entity }
        } else {
            val photoRepo = repositories.photos
            val query = if (groupId != null) {
                // A null group query falls back to the item's ungrouped photos.
                QueryBuilder.photosOfGroupOfItem(container, groupId) ?: QueryBuilder.photosOfItemNoGroup(container)
            } else {
                QueryBuilder.photosOfItemNoGroup(container)
            }
            photoRepo.query(query).blockingGet()
        }
    }

    companion object {
        private val className = PhotoViewerModel::class.java.simpleName
    }
}
