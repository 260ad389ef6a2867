/*
 * Clears an entity's cover image inside a coroutine-backed Completable. It first deletes the
 * assets of the photo the cover points to. It then saves an updated copy of the entity with cover
 * and swatches set to null.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import entity.HasCover
import entity.Photo
import entity.support.HasCoverEntityData
import entity.toItem
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PhotoModel
import operation.media.DeleteAssetsContainer
import org.welvitra.diary.appcore.entity.support.getFactory
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation

class RemoveCurrentCoverAndDeletePhoto<T: HasCover>(val hasCover: T, val repositories: Repositories): Operation {
    fun run(): Completable {
        return completableFromCoroutine {
            // A null cover or a photo that isn't found makes the lookup null, so the delete is
            // skipped and only the save runs. The delete finishes before the save starts, so if it
            // throws, the cover is not cleared.
            repositories.getItem<Photo>(hasCover.cover?.toItem(PhotoModel))?.let { DeleteAssetsContainer(it.toItem(), repositories).run() }
            // The entity's own factory builds the updated copy, using the repository's encryption
            // setting.
            repositories.save(
                    getFactory(hasCover.model()).update(hasCover, repositories.shouldEncrypt) {
                        (this as HasCoverEntityData<*>).apply {
                            cover = null
                            // Swatches are reset together with the cover in the same update.
                            swatches = null
                        }
                    }
            )
        }

    }

}
