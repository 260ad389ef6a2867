/*
 * Counts an entity's photos. It uses the repository count for the entity's photo query, and a
 * count of zero falls back to the photo ids carried on the entity itself.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.operation.Operation

class GetPhotosCountOfEntity(val entity: HasPhoto, val repositories: Repositories): Operation {
    /**
     * A single optional id gives 0 or 1, a list gives its size, and any other HasPhoto type
     * throws.
     */
    private fun getPhotosCountDirectlyFromEntity(): Int = when(entity) {
        is PhotoContainer -> if (entity.photo == null) 0 else 1
        is PhotosContainer -> entity.photos.size
        else -> throw IllegalArgumentException("LoadUIPhotosAndDownloadMissingFileForContainers")
    }

    fun run(): Single<Int> {
        // The entity must also be an Entity for this cast, and the Long count is narrowed with
        // toInt.
        val countSingle = repositories.photos.count(QueryBuilder.photosOfItem(entity as Entity))
        // No stored photos found: count the photo ids held by the entity instead
        return countSingle.map { if (it == 0L) getPhotosCountDirectlyFromEntity() else it.toInt() }
    }
}
