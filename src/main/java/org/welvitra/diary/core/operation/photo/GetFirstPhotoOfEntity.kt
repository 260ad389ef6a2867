/*
 * Picks an entity's first photo. It prefers the first database match for the legacy photos-of-item
 * query and falls back to the photo uid held on the entity.
 */
package org.welvitra.diary.core.operation.photo

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.maybeOfNotNull
import com.badoo.reaktive.maybe.switchIfEmpty
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.operation.Operation

/**
 * get first photo from database if available, otherwise get directly from entity
 */
class GetFirstPhotoOfEntity(val entity: HasPhoto, val repositories: Repositories) : Operation {
    fun run(): Maybe<Photo> {
        // The cast requires the HasPhoto to also be an Entity, or a ClassCastException is thrown.
        val photoInDatabase = repositories.photos.first(QueryBuilder.legacyPhotosOfItem(entity as Entity))
        // The uid is chosen eagerly, so an entity that is neither container type throws here even
        // when the database holds a photo.
        val photoUidOfContainer = when (entity) {
            is PhotoContainer -> {
                entity.photo
            }
            is PhotosContainer -> {
                entity.photos.firstOrNull()
            }
            else -> {
                throw IllegalArgumentException("LoadUIPhotosAndDownloadMissingFileForContainers")
            }
        }
        // The fallback runs only when the database Maybe completes empty. A null uid gives an
        // empty result instead of a lookup.
        return photoInDatabase.switchIfEmpty(
            maybeOfNotNull(photoUidOfContainer).flatMap {
                repositories.photos.getLocalItem(it)
            }
        )
    }
}
