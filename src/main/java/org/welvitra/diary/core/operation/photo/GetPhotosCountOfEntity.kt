/*
 * Counts an entity's photos. It uses the database count for the legacy photos-of-item query and
 * falls back to the number of uids stored on the entity when that count is zero.
 */
package org.welvitra.diary.core.operation.photo

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.operation.Operation

/**
 * get photos count from database if available, if not then get directly from entity
 */
class GetPhotosCountOfEntity(val entity: HasPhoto, val repositories: Repositories) : Operation {

    /**
     * A single-photo container counts 0 or 1, and a multi-photo container counts its list size,
     * duplicates included. Any other type throws.
     */
    private fun getPhotosCountDirectlyFromEntity(): Int {
        val count = when (entity) {
            is PhotoContainer -> {
                if (entity.photo == null) 0 else 1
            }
            is PhotosContainer -> {
                entity.photos.size
            }
            else -> {
                throw IllegalArgumentException("LoadUIPhotosAndDownloadMissingFileForContainers")
            }
        }
        return count
    }

    fun run(): Single<Int> {
        // The fallback is computed only when the count is zero, so the exception can arise only
        // then. For example, a repo count of 0 with 3 stored uids gives 3, while a repo count of 2
        // gives 2 whatever the list holds.
        return repositories.photos.count(QueryBuilder.legacyPhotosOfItem(entity as Entity)).map { repoCount ->
            if (repoCount == 0L) getPhotosCountDirectlyFromEntity() else repoCount.toInt()
        }
    }
}
