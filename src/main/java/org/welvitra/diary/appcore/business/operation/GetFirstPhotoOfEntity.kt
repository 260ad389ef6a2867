/*
 * Resolves the first photo of an entity as a Maybe. It first asks the photo repository for the
 * first stored photo matched by the entity's query. Only if that emits nothing does it look up the
 * local photo item by the id held on the entity.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.notNull
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.maybe.toMaybe

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.operation.Operation

class GetFirstPhotoOfEntity(val entity: HasPhoto, val repositories: Repositories): Operation {
    fun run(): Maybe<Photo> {
        val firstPhoto = repositories
                .photos
                .first(QueryBuilder.photosOfItem(entity as Entity))
        // Fall back to the first photo id stored on the entity itself
        val photo = when (entity) {
            is PhotoContainer -> entity.photo
            is PhotosContainer -> entity.photos.firstOrNull()
            else -> throw IllegalArgumentException("LoadUIPhotosAndDownloadMissingFileForContainers")
        }
        // switchIfEmpty subscribes to the lookup only when the query completes empty. A null id,
        // or an empty photos list, leaves the result empty.
        return firstPhoto
                .switchIfEmpty(photo.toMaybe().notNull().flatMap { repositories.photos.getLocalItem(it) })
    }
}
